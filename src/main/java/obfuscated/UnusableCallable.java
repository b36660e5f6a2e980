/*
 * Implements Callable with call and finalize both ending in throw null.
 */
package obfuscated;

import java.util.concurrent.Callable;

class UnusableCallable implements Callable {
   @Override
   public final void finalize() {
      throw null;
   }

   @Override
   public final Object call() {
      throw null;
   }
}
