// Stand-in for the host's ImportFormat: names the format of an import options class.
package beldetia.formats;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ImportFormat {
    String name();
}
