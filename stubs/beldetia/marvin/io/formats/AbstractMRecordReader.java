// Stand-in for the host's AbstractMRecordReader: a record reader over a MolInputStream in the format part of its options.
package beldetia.marvin.io.formats;

import beldetia.formats.MFileFormatUtil;
import beldetia.formats.MolInputStream;
import beldetia.marvin.io.MRecordReader;

import java.io.InputStream;

public abstract class AbstractMRecordReader implements MRecordReader {

    private final MolInputStream molInputStream;

    protected AbstractMRecordReader(InputStream is, String options) {
        molInputStream = new MolInputStream(is, MFileFormatUtil.splitFormatAndOptions(options)[0]);
    }

    public MolInputStream getMolInputStream() {
        return molInputStream;
    }
}
