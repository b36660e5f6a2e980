/*
 * Holds no members; the private constructor stops other classes from creating instances.
 */
package obfuscated;

public final class ConstantsUtil {
   private ConstantsUtil() {
   }
}
