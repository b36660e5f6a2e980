/*
 * Implements a no-argument Kotlin function that returns a new Nested inner instance bound to the
 * held OuterComponent on every call, after a null check on that outer object.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class NestedInstanceInvoker implements Function0 {
   public final OuterComponent outer;

   public NestedInstanceInvoker(OuterComponent outer) {
      this.outer = outer;
   }

   @Override
   public final Object invoke() {
      int stateCode = OuterComponent.stateCode;
      OuterComponent outer = this.outer;
      Checks.checkParameter(outer, "this$0");
      return outer.new Nested();
   }
}
