/*
 * Has no members, and its private constructor prevents instantiation.
 */
package obfuscated;

public final class Utils4 {
   private Utils4() {
   }
}
