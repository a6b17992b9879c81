// Stand-in for the host's MRecordReader: reads a file record by record.
package beldetia.marvin.io;

import beldetia.formats.MolInputStream;

import java.io.IOException;

public interface MRecordReader {

    MolInputStream getMolInputStream();

    String getOptions();

    String getHeaderAsString();

    String getFooterAsString();

    MRecord nextRecord() throws MRecordParseException, IOException;

    MRecord skipRecord() throws MRecordParseException, IOException;
}
