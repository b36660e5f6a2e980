/*
 * Non-instantiable class with no members apart from its private constructor.
 */
package obfuscated;

public final class Helpers2 {
    private Helpers2() {}
}
