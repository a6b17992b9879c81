// Stand-in for the host's MRecord: the text of one record.
package beldetia.marvin.io;

public class MRecord {

    private final String string;

    public MRecord(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }
}
