/*
 * Final class with only a private constructor, so it has no instances.
 */
package obfuscated;

public final class ConstantsHolder28 {
    private ConstantsHolder28() {
    }
}
