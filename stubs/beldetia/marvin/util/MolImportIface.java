// Stand-in for the host's MolImportIface: a mol importer module: reads the molecules of one format.
package beldetia.marvin.util;

import beldetia.formats.MolInputStream;
import beldetia.struc.Molecule;

import java.io.IOException;

public interface MolImportIface {

    void initMolImport(MolInputStream in, String options) throws IOException;

    boolean readMol(Molecule mol) throws IOException;

    Molecule createMol();

    boolean skipToNext();
}
