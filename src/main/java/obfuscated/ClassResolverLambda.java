/*
 * Deferred computation that, when invoked, asks the context's collector for the owner's class
 * names and returns them as a list.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class ClassResolverLambda implements Function0 {
   public final DeclarationContext context;
   public final PropertyOwner owner;

   public ClassResolverLambda(PropertyOwner owner, DeclarationContext context) {
      this.context = context;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int version = PropertyOwner.VERSION;
      DeclarationContext context = this.context;
      // Both captured values are null-checked before use, so a null context or owner fails here
      // rather than inside the collector.
      Intrinsics.checkNotNullParameter(context, "$c");
      PropertyOwner owner = this.owner;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      ResolverComponents components = context.components;
      ClassModel descriptor = owner.descriptor;
      return CollectionUtils.toList(components.collector.collectClassNames(descriptor, context));
   }
}
