package beldetia.marvin.io.formats.base64;

import beldetia.marvin.modules.Base64InputStream;
import beldetia.formats.MFileFormatUtil;
import beldetia.formats.MolInputStream;
import beldetia.marvin.io.MRecord;
import beldetia.marvin.io.MRecordParseException;
import beldetia.marvin.io.MRecordReader;
import beldetia.marvin.io.formats.AbstractMRecordReader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Class adapted for Base64 decoding
 */
public class Base64RecordReader extends AbstractMRecordReader {

    private MRecordReader encapsulatedReader;

    /**
     * Create reader.
     *
     * @param mis input stream
     * @param options Options to the encapsulated format reader. Leave it empty to make autodetection.
     * @throws IOException
     */
    public Base64RecordReader(InputStream mis, String options) throws IOException {
        // The superclass holds the raw input wrapped in a decoding stream, together with the
        // options after any "base64" prefix has been removed.
        super(new Base64InputStream(mis), getStoredFormatOptions(options));
        // The inner reader parses the decoded stream, so all records come from the decoded bytes.
        this.encapsulatedReader = MFileFormatUtil.createRecordReader(super.getMolInputStream(), MFileFormatUtil.splitFormatAndOptions(options)[1]);
    }

    public MRecordReader getEncapsulatedReader() {
        return encapsulatedReader;
    }

    public String getRecognizedFormat() {
        return "base64";
    }

    @Override
    public MolInputStream getMolInputStream() {
        return encapsulatedReader.getMolInputStream();
    }

    public boolean isSeekable() {
        return false;
    }

    public String getOptions() {
        return encapsulatedReader.getOptions();
    }

    /**
     * Extract the options after the "base64:" tag.
     */
    private static String getStoredFormatOptions(String options) {
        if (options == null) return null;
        // Adds a colon so the split always sees a format part. For example, "mol" becomes "mol:"
        // and is returned that way.
        if (options.indexOf(':') == -1) { // a bare format string has been passed
            options += ":";
        }
        String[] formatAndOptions = MFileFormatUtil.splitFormatAndOptions(options);
        // "base64:mol" yields "mol". Other formats are returned unchanged, and null returns null
        // before this point.
        if (formatAndOptions[0] != null && formatAndOptions[0].equals("base64")) { // strip the "base64" format prefix
            options = formatAndOptions[1];
        }
        return options;
    }

    // Methods delegated to the encapsulated reader ------------------------------------------------------------
    public String getHeaderAsString() {
        return encapsulatedReader.getHeaderAsString();
    }

    public String getFooterAsString() {
        return encapsulatedReader.getFooterAsString();
    }

    public MRecord nextRecord() throws MRecordParseException, IOException {
        return encapsulatedReader.nextRecord();
    }

    public MRecord skipRecord() throws MRecordParseException, IOException {
        return encapsulatedReader.skipRecord();
    }
}
