// Stand-in for the host's MolLoader: the loader that creates mol importers; it knows one format, smiles.
package beldetia.marvin.util;

import beldetia.formats.MFileFormatUtil;
import beldetia.formats.MolInputStream;
import beldetia.struc.Molecule;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class MolLoader {

    /**
     * Splits options at the first colon into {first, rest}; without a colon the rest is empty.
     */
    public static String[] c(String options) {
        String[] s = MFileFormatUtil.splitFormatAndOptions(options);
        if (options != null && s[1] == null) {
            s[1] = "";
        }
        return s;
    }

    /**
     * The reading flags: 1 when options are left for the importer.
     */
    public static int a(String[] filters) {
        return filters[1] != null && !filters[1].isEmpty() ? 1 : 0;
    }

    /**
     * Reads the next molecule into mol; null at the end.
     */
    public static Molecule a(MolImportIface importer, Molecule mol) throws IOException {
        return importer.readMol(mol) ? mol : null;
    }

    /**
     * Creates the importer for the format named in options, or else for the stream's format.
     *
     * @throws IOException for an unknown format
     */
    public static MolImportIface a(MolInputStream in, String options) throws IOException {
        String format = c(options)[0];
        if (format == null || format.isEmpty()) {
            format = in.getFormat();
        }
        if (format != null && !format.isEmpty() && !format.equals("smiles")) {
            throw new IOException("Unknown format: " + format);
        }
        MolImportIface importer = new SmilesImport();
        importer.initMolImport(in, options);
        return importer;
    }

    /**
     * Reads one molecule a line.
     */
    private static class SmilesImport implements MolImportIface {

        private InputStream in;
        private long position = 0;

        public void initMolImport(MolInputStream in, String options) {
            this.in = in;
        }

        public boolean readMol(Molecule mol) throws IOException {
            long start = position;
            StringBuilder line = new StringBuilder();
            int ch;
            while ((ch = in.read()) >= 0) {
                position++;
                if (ch == '\n') {
                    break;
                }
                line.append((char) ch);
            }
            if (position == start) {
                return false;
            }
            mol.setSource(line.toString());
            mol.setStartPosition(start);
            mol.setEndPosition(position);
            return true;
        }

        public Molecule createMol() {
            return new Molecule();
        }

        public boolean skipToNext() {
            try {
                return readMol(createMol());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
