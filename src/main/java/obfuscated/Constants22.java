/*
 * Non-instantiable class with no members apart from its private constructor.
 */
package obfuscated;

public final class Constants22 {
    private Constants22() {}
}
