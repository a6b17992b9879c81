// Stand-in for the host's ImportOptions: options of an import format.
package beldetia.formats;

public interface ImportOptions {
}
