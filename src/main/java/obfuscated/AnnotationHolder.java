/*
 * Holds a nested annotation that is kept only in source code, and its private constructor prevents
 * any instance of the holder.
 */
package obfuscated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@KeepApi
public class AnnotationHolder {
    private AnnotationHolder() {
    }

    @KeepApi
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyAnnotation {
    }
}
