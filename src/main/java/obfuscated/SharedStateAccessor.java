/*
 * Reads the shared state's entries and then throws, so invoke never returns normally.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class SharedStateAccessor implements Function0 {
   @Override
   public final Object invoke() {
      StateEntry[] entries = SharedStateHolder3.state.entries;
      fW3.g(null, "this$0");
      throw null;
   }
}
