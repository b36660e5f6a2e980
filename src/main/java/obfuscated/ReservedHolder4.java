/*
 * Non-instantiable final holder with one nested non-instantiable final class.
 */
package obfuscated;

public final class ReservedHolder4 {
   private ReservedHolder4() {
   }

   public static final class ReservedHolderA {
      private ReservedHolderA() {
      }
   }
}
