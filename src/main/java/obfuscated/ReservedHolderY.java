/*
 * Non-instantiable final holder with one nested non-instantiable final class.
 */
package obfuscated;

public final class ReservedHolderY {
   private ReservedHolderY() {
   }

   public static final class ReservedHolderYA {
      private ReservedHolderYA() {
      }
   }
}
