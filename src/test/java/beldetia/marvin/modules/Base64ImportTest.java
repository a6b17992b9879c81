/*
 * Tests Base64Import and Base64RecordReader on two SMILES lines that are base64-coded and, when
 * asked, gzipped first. The lines are read through the stub loader, which knows only smiles. The
 * tests cover reading molecules, gzip named in either the options or the format, offsets after a
 * skip, an unknown inner format and reading by record.
 */
package beldetia.marvin.modules;

import beldetia.formats.MolInputStream;
import beldetia.marvin.io.formats.base64.Base64ImportOptions;
import beldetia.marvin.io.formats.base64.Base64RecordReader;
import beldetia.struc.MDocument;
import beldetia.struc.Molecule;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class Base64ImportTest {

    /**
     * Each line is one molecule. "CCO ethanol\n" takes decoded bytes 0-12 and "N\n" takes 12-14.
     */
    private static final String LINES = "CCO ethanol\nN\n";

    private static InputStream coded(boolean gzip) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The gzip stream must be closed before toByteArray so that its trailer is written;
        // closing the plain byte stream does nothing.
        OutputStream out = gzip ? new GZIPOutputStream(bytes) : bytes;
        out.write(LINES.getBytes(StandardCharsets.US_ASCII));
        out.close();
        // The basic encoder gives one line with no line breaks.
        return new ByteArrayInputStream(Base64.getEncoder().encode(bytes.toByteArray()));
    }

    private static Base64Import importer(String format, String options, boolean gzip) throws IOException {
        Base64Import importer = new Base64Import();
        // The format goes to the stream and the options go to the importer separately, the way the
        // example splits them.
        importer.initMolImport(new MolInputStream(coded(gzip), format), options);
        return importer;
    }

    /**
     * The sources of all molecules that readMol reads, a line each.
     */
    private static String readAll(Base64Import importer) throws IOException {
        StringBuilder sources = new StringBuilder();
        // A single Molecule is reused, and each readMol overwrites its source, so each source is
        // copied into the builder before the next read.
        Molecule mol = importer.createMol();
        while (importer.readMol(mol)) {
            sources.append(mol.getSource()).append('\n');
        }
        return sources.toString();
    }

    @Test
    public void importsMolecules() throws IOException {
        assertEquals(LINES, readAll(importer("base64", "smiles", false)));
    }

    @Test
    public void importsGzipFromOptionAndFromFormat() throws IOException {
        assertEquals(LINES, readAll(importer("base64", "gzip:smiles", true)));
        // Here gzip comes from the format and no inner format is named at all, yet the smiles
        // lines still decode.
        assertEquals(LINES, readAll(importer("base64:gzip", null, true)));
    }

    @Test
    public void readsDocumentAfterSkip() throws IOException {
        Base64Import importer = importer("base64", "smiles", false);
        // skipToNext uses up the first line, so the next document is the second molecule.
        assertTrue(importer.skipToNext());
        MDocument doc = importer.readDocument(null);
        assertEquals("N", doc.getMainMoleculeGraph().getSource());
        // Here 12 is the length of "CCO ethanol\n", and the end, 14, adds the two bytes of "N\n".
        assertEquals(12, doc.getStartPosition());
        assertEquals(14, doc.getEndPosition());
        assertNull(importer.readDocument(null));
    }

    @Test
    public void handsOnTheCodedFormat() {
        // Init fails because the inner format reaches the loader, and the message is the loader's
        // own.
        IOException e = assertThrows(IOException.class, () -> importer("base64", "sdf", false));
        assertEquals("Unknown format: sdf", e.getMessage());
    }

    @Test
    public void readsRecords() throws Exception {
        Base64RecordReader reader = new Base64RecordReader(coded(false), "base64:smiles");
        // The recognized format is the outer one, not the smiles inside it.
        assertEquals("base64", reader.getRecognizedFormat());
        assertEquals("CCO ethanol", reader.nextRecord().getString());
        // skipRecord still returns the record it passed over.
        assertEquals("N", reader.skipRecord().getString());
        assertNull(reader.nextRecord());
    }

    @Test
    public void importOptionsMakeTheRecordReaderString() throws Exception {
        String options = new Base64ImportOptions().toString();
        assertEquals("base64:", options);
        // The empty options part still reads smiles, since the stub loader treats an empty format
        // as smiles.
        assertEquals("CCO ethanol", new Base64RecordReader(coded(false), options).nextRecord().getString());
    }
}
