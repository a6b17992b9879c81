// Stand-in for the host's MRecordParseException: a record that cannot be parsed.
package beldetia.marvin.io;

public class MRecordParseException extends Exception {
}
