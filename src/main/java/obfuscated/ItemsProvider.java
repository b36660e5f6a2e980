/*
 * A no-argument function that, on each invoke, checks its owner and then returns the owner's names
 * concatenated with its values through CollectionMerge.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class ItemsProvider implements Function0 {
   public final PropertyOwner owner;

   public ItemsProvider(PropertyOwner owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int version = PropertyOwner.VERSION;
      // The owner is used through its PropertyValues type, and the result is rebuilt on every
      // call.
      PropertyValues values = this.owner;
      NullChecks.checkParameter(values, "this$0");
      return CollectionMerge.concat(values.names(), (Iterable)values.values());
   }
}
