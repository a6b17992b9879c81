// Stand-in for the host's Molecule: the text it was read from, and where that stood in the decoded input.
package beldetia.struc;

public class Molecule {

    private String source;
    private long startPosition;
    private long endPosition;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public long getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(long endPosition) {
        this.endPosition = endPosition;
    }
}
