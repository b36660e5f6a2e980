/*
 * Holder whose own constructor and whose annotated nested Options class's constructor are both
 * private.
 */
package obfuscated;

public final class Utils3 {
   private Utils3() {

   }

   @ApiMarker
   public static class Options {
      private Options() {

      }
   }
}
