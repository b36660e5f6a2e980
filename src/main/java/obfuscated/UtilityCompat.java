/*
 * Non-instantiable subclass of CompatBase; its private constructor prevents creation.
 */
package obfuscated;

public final class UtilityCompat extends CompatBase {
    private UtilityCompat() {
    }
}
