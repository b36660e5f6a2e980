/*
 * Holds no members, and its private constructor prevents instantiation.
 */
package obfuscated;

public final class Helpers4 {
   private Helpers4() {
   }
}
