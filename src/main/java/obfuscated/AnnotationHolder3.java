/*
 * Holder class that cannot be instantiated, nesting a marker annotation kept in source code only
 * and dropped at compile time.
 */
package obfuscated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class AnnotationHolder3 {
    private AnnotationHolder3() {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Marker {
    }
}
