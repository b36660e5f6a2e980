/*
 * Groups Sentinel4 with nested sentinel types that override equals and hashCode. Each equals
 * returns false for null and for objects of another type. SentinelImpl and AnnotatedSentinel share
 * the method-less SentinelMarker interface. SentinelAnnotation has SOURCE retention, so it is
 * absent from class files.
 */
package obfuscated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public final class Sentinel4 {

    @Override
    public boolean equals(Object other) {
        // null and objects of other classes fail the instanceof test and return false.
        if (other instanceof Sentinel4) {
            ((Sentinel4) other).getClass();
            throw null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Retention(RetentionPolicy.SOURCE)
    @Keep2
    public @interface SentinelAnnotation {
    }

    public static final class SentinelImpl implements SentinelMarker {

        @Override
        public boolean equals(final Object other) {
            // The same-reference check returns true before any type test runs.
            if (this == other) {
                return true;
            }
            if (other instanceof SentinelImpl) {
                ((SentinelImpl) other).getClass();
                if (Objects.equals(null, null)) {
                    throw null;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            throw null;
        }
    }

    public interface SentinelMarker {
    }

    @SingletonAnnotation
    public static final class AnnotatedSentinel implements SentinelMarker {

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof AnnotatedSentinel)) {
                return false;
            }
            AnnotatedSentinel casted = (AnnotatedSentinel) other;
            casted.getClass();
            // Objects.equals(null, null) is true, so any two AnnotatedSentinel instances compare
            // equal, whatever their state.
            return Objects.equals(null, null);
        }

        @Override
        public int hashCode() {
            throw null;
        }
    }
}
