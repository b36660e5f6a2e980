/*
 * Groups three nested static classes. Each has only a private constructor, so none can be
 * instantiated from outside this class.
 */
package obfuscated;

public class NestedConstantsHolder {
   public NestedConstantsHolder() {
   }

   @NestedClassMarker
   public static class Settings {
      private Settings() { }
   }

   @NestedClassMarker
   public static class Defaults {
      private Defaults() { }
   }

   @NestedClassMarker
   public static class Options {
      private Options() { }
   }
}
