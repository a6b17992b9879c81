// Stand-in for the host's MDocument: a document around its main molecule, with where it stood in the decoded input.
package beldetia.struc;

public class MDocument {

    private final Molecule main;
    private long startPosition;
    private long endPosition;

    public MDocument(Molecule main) {
        this.main = main;
    }

    public Molecule getMainMoleculeGraph() {
        return main;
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
