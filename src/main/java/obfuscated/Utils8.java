/*
 * Declares a final class whose only constructor is private, so other classes cannot create
 * instances of it.
 */
package obfuscated;

public final class Utils8
{
    private Utils8() {
    }
}
