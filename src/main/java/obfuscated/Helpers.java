package obfuscated;

/**
 * A private constructor and no members, so this class cannot be instantiated or used for anything.
 */
@SingletonAnnotation
final class Helpers {
   private Helpers() {
      // never create an instance of this class
   }
}
