/*
 * Abstract holder for an ImageSettings reference and a State, with a deprecated AspectInfo whose
 * toString returns fixed text and two marker annotations kept only in source.
 */
package obfuscated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class ViewConfig {

    /**
     * This field is always null.
     */
    public static final Callbacks.Callback defaultCallback = null;

    public ImageSettings callbacks;
    public StateHolder.State state;

    @Deprecated
    public static final class AspectInfo {
        @Override
        public final String toString() {
            return "aspect ratio: 0 resolution: null";
        }

        @Retention(RetentionPolicy.SOURCE)
        @AnnotationE
        public @interface RatioMarker {
        }
    }

    /**
     * SOURCE retention drops the annotation at compile time, so reflection cannot read it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @AnnotationE
    public @interface ConfigMarker {
    }

    static {
        new Callbacks.Callback() {
        };
    }
}
