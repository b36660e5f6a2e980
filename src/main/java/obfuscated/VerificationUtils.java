/*
 * Holds one shared TaggedLogger that logs under a fixed tag.
 */
package obfuscated;

public final class VerificationUtils {
    public static final TaggedLogger LOG = new TaggedLogger("PhoneskyVerificationUtils");
}
