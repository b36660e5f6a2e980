/*
 * Declares a final class with a private constructor and no other members.
 */
package obfuscated;

@SingletonAnnotation
public final class StaticUtils {
    private StaticUtils() {
    }
}
