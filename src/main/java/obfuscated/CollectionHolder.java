/*
 * Holder of a source-retained annotation, an empty marker class and a builder whose constructor
 * creates two lists without keeping either.
 */
package obfuscated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public final class CollectionHolder {
    /**
     * With SOURCE retention the annotation is dropped at compile time and can't be read by
     * reflection.
     */
    @Keep2
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceAnnotation {
    }

    public static final class EmptyMarker {
    }

    public static final class ListBuilder {
        public ListBuilder() {
            new ArrayList();
            new ArrayList();
        }
    }
}
