/*
 * Adapts a one-argument Kotlin function to a call on its owner: the argument is cast to
 * TypeDescriptor, the owner and argument are null-checked, the owner accepts it, and Unit is
 * returned.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class EventCallbackAdapter implements Function1 {
   public final CollectionWrapper owner;

   public EventCallbackAdapter(CollectionWrapper owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      // An argument that is not a TypeDescriptor fails here with ClassCastException.
      TypeDescriptor descriptor = (TypeDescriptor)value;
      CollectionWrapper owner = this.owner;
      Checks.checkParameter(owner, "this$0");
      Checks.checkParameter(descriptor, "it");
      owner.accept(descriptor);
      return UnitValue.INSTANCE;
   }
}
