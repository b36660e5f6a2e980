/*
 * Non-instantiable class with nothing in it but its private constructor.
 */
package obfuscated;

public final class Helpers3 {
    private Helpers3() {}
}
