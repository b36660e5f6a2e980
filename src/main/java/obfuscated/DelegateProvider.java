/*
 * On each invoke, calls the owner's i with jZ1.o and null and returns the result without caching
 * it.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class DelegateProvider implements Function0 {
   public final gk4 owner;

   public DelegateProvider(gk4 owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      B54[] properties = gk4.m;
      gk4 owner = this.owner;
      fW3.g(owner, "this$0");
      return owner.i(jZ1.o, null);
   }
}
