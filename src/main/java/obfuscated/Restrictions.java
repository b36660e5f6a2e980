/*
 * Groups two annotation types, Level and Scope, in a class that cannot be instantiated. Their
 * source retention keeps both out of compiled class files.
 */
package obfuscated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Restrictions {

    private Restrictions() {
        // Can't instantiate this class
    }

    @Retention(RetentionPolicy.SOURCE)
    @KeepMarker
    public @interface Level {}

    @Retention(RetentionPolicy.SOURCE)
    @KeepMarker
    public @interface Scope {}
}
