/*
 * Non-instantiable class with no members besides a private constructor.
 */
package obfuscated;

public final class Helpers22 {
    private Helpers22() {}
}
