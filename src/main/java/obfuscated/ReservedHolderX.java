/*
 * Non-instantiable final holder with one nested non-instantiable final class.
 */
package obfuscated;

public final class ReservedHolderX {
   private ReservedHolderX() {
   }

   public static final class ReservedHolderXA {
      private ReservedHolderXA() {
      }
   }
}
