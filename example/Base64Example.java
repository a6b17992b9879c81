/*
 * A command-line demo that reads one base64-coded file in one of two ways, given as the first
 * argument. "import" reads it as molecule documents through Base64Import and prints each one's
 * decoded offsets and source text. Any other word reads it as raw records through
 * Base64RecordReader and prints each record's text.
 */
import beldetia.formats.MFileFormatUtil;
import beldetia.formats.MolInputStream;
import beldetia.marvin.io.MRecord;
import beldetia.marvin.io.formats.base64.Base64ImportOptions;
import beldetia.marvin.io.formats.base64.Base64RecordReader;
import beldetia.marvin.modules.Base64Import;
import beldetia.struc.MDocument;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Does the host toolkit's part: reads a base64 coded file with Base64Import or Base64RecordReader.
 * Usage: java -cp target/classes Base64Example import|records FILE [FORMAT]
 */
public class Base64Example {

    public static void main(String[] args) throws Exception {
        // With no third argument the format is the default options string, which the tests show is
        // "base64:", an empty options part.
        String format = args.length > 2 ? args[2] : new Base64ImportOptions().toString();
        InputStream file = new BufferedInputStream(new FileInputStream(args[1]));
        if (args[0].equals("import")) {
            Base64Import importer = new Base64Import();
            // The stream gets the whole format string, while the importer gets only the part after
            // the first colon. For example, "base64:smiles" gives the options "smiles", and a
            // format without a colon gives null.
            importer.initMolImport(new MolInputStream(file, format), MFileFormatUtil.splitFormatAndOptions(format)[1]);
            // readDocument returns null once the input is used up, and that ends the loop.
            for (MDocument doc; (doc = importer.readDocument(null)) != null; ) {
                // The offsets count bytes of the decoded text, newline included, so the second
                // line of "CCO ethanol\nN\n" prints as 12-14.
                System.out.println(doc.getStartPosition() + "-" + doc.getEndPosition() + " "
                        + doc.getMainMoleculeGraph().getSource());
            }
        } else {
            // Unlike the importer, the record reader takes the combined format string unsplit.
            Base64RecordReader reader = new Base64RecordReader(file, format);
            for (MRecord record; (record = reader.nextRecord()) != null; ) {
                System.out.println(record.getString());
            }
        }
    }
}
