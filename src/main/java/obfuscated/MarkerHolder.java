/*
 * Nests SourceMarker, an annotation kept only in source and itself marked KeepMarker.
 */
package obfuscated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MarkerHolder {
    @Retention(RetentionPolicy.SOURCE)
    @KeepMarker
    public @interface SourceMarker {
    }
}
