package obfuscated;

/**
 * Final class with only a private constructor, so no instances exist.
 */
public final class ConstantsHolder19 {
    private ConstantsHolder19() {
    }
}
