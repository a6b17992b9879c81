// Stand-in for the host's MFileFormatUtil: format string helpers and record readers.
package beldetia.formats;

import beldetia.marvin.io.MRecord;
import beldetia.marvin.io.MRecordReader;
import beldetia.marvin.io.formats.AbstractMRecordReader;
import beldetia.marvin.util.MolImportIface;
import beldetia.marvin.util.MolLoader;
import beldetia.struc.Molecule;

import java.io.IOException;
import java.io.InputStream;

public class MFileFormatUtil {

    /**
     * Splits "format:options" at the first colon; without a colon the options are null.
     */
    public static String[] splitFormatAndOptions(String s) {
        int i = s == null ? -1 : s.indexOf(':');
        return i < 0 ? new String[] {s, null} : new String[] {s.substring(0, i), s.substring(i + 1)};
    }

    /**
     * Creates the record reader for the format part of the options.
     *
     * @throws IOException for an unknown format
     */
    public static MRecordReader createRecordReader(InputStream in, String options) throws IOException {
        return new ImporterRecordReader(in, options);
    }

    /**
     * Reads each molecule that the loader's importer of the format reads as one record.
     */
    private static class ImporterRecordReader extends AbstractMRecordReader {

        private final String options;
        private final MolImportIface importer;

        ImporterRecordReader(InputStream in, String options) throws IOException {
            super(in, options);
            this.options = options;
            importer = MolLoader.a(getMolInputStream(), options);
        }

        public String getOptions() {
            return options;
        }

        public String getHeaderAsString() {
            return "";
        }

        public String getFooterAsString() {
            return "";
        }

        public MRecord nextRecord() throws IOException {
            Molecule mol = importer.createMol();
            return importer.readMol(mol) ? new MRecord(mol.getSource()) : null;
        }

        public MRecord skipRecord() throws IOException {
            return nextRecord();
        }
    }
}
