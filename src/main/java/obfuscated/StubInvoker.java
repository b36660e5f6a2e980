/*
 * Implements a no-argument Kotlin function whose invoke reads the second delegated property from
 * shared state and then ends by throwing instead of returning a value.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class StubInvoker implements Function0 {
   @Override
   public final Object invoke() {
      PropertyRef[] properties = SharedStateHolder3.shared.delegatedProperties;
      Checks.checkParameter(null, "this$0");
      PropertyRef property = SharedStateHolder3.shared.delegatedProperties[1];
      throw null;
   }
}
