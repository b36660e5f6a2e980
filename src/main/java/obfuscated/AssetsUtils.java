/*
 * Holds no members, and the private constructor stops any instance being created.
 */
package obfuscated;

@SingletonAnnotation
public final class AssetsUtils
{
    private AssetsUtils() {
    }
}
