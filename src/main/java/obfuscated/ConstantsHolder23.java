/*
 * A final class that only its own code can instantiate, holding one empty nested class built the
 * same way.
 */
package obfuscated;

public final class ConstantsHolder23 {
    private ConstantsHolder23() {
    }

    public static final class UnusedMarker {
        private UnusedMarker() {
        }
    }
}
