/*
 * Holds no members; the private constructor prevents creating instances.
 */
package obfuscated;

public final class Constants3 {
    private Constants3() {
    }
}
