// Stand-in for the host's RgMolecule: an R-group molecule.
package beldetia.struc;

public class RgMolecule extends Molecule {
}
