/*
 * Non-instantiable class whose static initializer only builds a ConcurrentHashMap.
 */
package obfuscated;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentRegistry {
   static {
      new ConcurrentHashMap<>();
   }

   private ConcurrentRegistry() {
   }
}
