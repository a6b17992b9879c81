// Stand-in for the host's MDocumentImportIface: a mol importer module that also reads documents.
package beldetia.marvin.util;

import beldetia.formats.MolInputStream;
import beldetia.struc.MDocument;

import java.io.IOException;

public interface MDocumentImportIface extends MolImportIface {

    MDocument readDocument(MDocument doc) throws IOException;

    MolInputStream getMolInputStream();
}
