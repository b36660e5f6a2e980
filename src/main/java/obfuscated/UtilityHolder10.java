/*
 * Neither this class nor its nested PrivateMarker can be created from outside, since both
 * constructors are private.
 */
package obfuscated;

public final class UtilityHolder10 {
    private UtilityHolder10() {
    }

    public static final class PrivateMarker {
        private PrivateMarker() {
        }
    }
}
