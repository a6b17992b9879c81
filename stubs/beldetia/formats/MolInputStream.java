// Stand-in for the host's MolInputStream: an input stream of molecule data in a named format.
package beldetia.formats;

import java.io.FilterInputStream;
import java.io.InputStream;

public class MolInputStream extends FilterInputStream {

    private final String format;

    public MolInputStream(InputStream in, String format) {
        super(in);
        this.format = format;
    }

    public String getFormat() {
        return format;
    }
}
