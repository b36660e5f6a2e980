/*
 * Holder that cannot be created, for a source-only marker annotation that the compiler drops.
 */
package obfuscated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ConstantsHolder31 {
    @Keep2
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceMarker {
    }

    private ConstantsHolder31() {
    }
}
