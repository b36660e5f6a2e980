/*
 * Both the holder and its nested Builder have private constructors, and the nested marker
 * annotation is kept only in source.
 */
package obfuscated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BuilderHolder {
    private BuilderHolder() {
    }

    @SingletonAnnotation
    public static class Builder {
        private Builder() {
        }
    }

    @KeepApi
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {
    }
}
