package obfuscated;

/**
 * Holds no state and cannot be instantiated.
 */
public final class EmptyHolder {

   private EmptyHolder() {
   }
}
