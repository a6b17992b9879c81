// Stand-in for the host's ImportOption: describes one option of an import options class.
package beldetia.formats;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ImportOption {
    String name();
    String description();
    String string();
    int order();
}
