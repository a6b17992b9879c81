package beldetia.marvin.modules;

import beldetia.formats.MolInputStream;
import beldetia.marvin.util.MDocumentImportIface;
import beldetia.marvin.util.MolImportIface;
import beldetia.marvin.util.MolLoader;
import beldetia.struc.MDocument;
import beldetia.struc.Molecule;
import beldetia.struc.RgMolecule;

import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * A wrapper class around a mol importer for base64 and optionally gzip-compressed data.
 * It wraps the input stream in a Base64InputStream and, for gzip data, also in a GZIPInputStream.
 * When base64 and gzip is combined, base64 decoding has to be applied first.
 *
 * Gzip compression is recognized from the "gzip" option or from the "base64:gzip" input-stream
 * format (also together with an internal mol format specifier, e.g. "base64:gzip:sdf").
 */
public class Base64Import implements MDocumentImportIface {

    private MolInputStream inputStream;
    private MolImportIface importer;
    private int flags = 0;


    /**
     * Picks the decoding chain from the options and the stream format; must run before any read.
     */
    public void initMolImport(MolInputStream in, String options) throws IOException {
        String[] filters = MolLoader.c(options);
        flags = MolLoader.a(filters);

        String format = in.getFormat();
        // Gzip is chosen by a "gzip" option or a "base64:gzip" format, with or without a trailing
        // inner format.
        if (options != null && (options.equals("gzip") || options.startsWith("gzip:")) ||
                format != null && (format.equals("base64:gzip") || format.startsWith("base64:gzip:"))) {
            String[] innerFilters = MolLoader.c(filters[1]);
            // An empty inner format is passed on as null.
            if (innerFilters[1] != null && innerFilters[1].equals("")) {
                innerFilters[1] = null;
            }
            in = new MolInputStream(new GZIPInputStream(new Base64InputStream(in)), innerFilters[1]);
        } else {
            in = new MolInputStream(new Base64InputStream(in), filters[0]);
        }

        importer = MolLoader.a(in, filters[1]);
        inputStream = in;
    }

    public boolean readMol(Molecule mol) throws IOException {
        if ((flags & 1) != 0) {
            // With flag bit 1 set, success also requires the returned molecule to be the very
            // object passed in.
            return MolLoader.a(importer, mol) == mol && mol != null;
        }
        return importer.readMol(mol);
    }

    public MDocument readDocument(MDocument doc) throws IOException {
        if (importer instanceof MDocumentImportIface) {
            return ((MDocumentImportIface)importer).readDocument(doc);
        }
        // Without a document, a new one built around an RgMolecule is filled.
        if (doc == null) {
            doc = new MDocument(new RgMolecule());
        }
        // The main graph must be a Molecule, or the cast fails.
        Molecule mol = (Molecule)doc.getMainMoleculeGraph();
        if (readMol(mol)) {
            doc.setStartPosition(mol.getStartPosition());
            doc.setEndPosition(mol.getEndPosition());
            return doc;
        }
        // Null when no molecule was read.
        return null;
    }

    public Molecule createMol() {
        return importer.createMol();
    }

    public boolean skipToNext() {
        return importer.skipToNext();
    }

    public MolInputStream getMolInputStream() {
        if (importer instanceof MDocumentImportIface) {
            return ((MDocumentImportIface)importer).getMolInputStream();
        }
        return inputStream;
    }

}
