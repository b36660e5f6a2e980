/*
 * Acts as a predicate that reports whether the stored function descriptor's computed key is
 * present in the builtin signature map. The argument is null-checked but does not affect the
 * result, so every call gives the same answer for a given descriptor.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class DescriptorFilter implements Function1 {
   public final FunctionDecl descriptor;

   public DescriptorFilter(FunctionDecl descriptor) {
      this.descriptor = descriptor;
   }

   @Override
   public final Object invoke(Object o) {
      CallableDecl callable = (CallableDecl) o;
      DescriptorFilters filters = DescriptorFilters.INSTANCE;
      FunctionDecl descriptor = this.descriptor;
      NullChecks.checkParameter(descriptor, "$functionDescriptor");
      NullChecks.checkParameter(callable, "it");
      BuiltinSignatures.COMPANION.getClass();
      return BuiltinSignatures.SIGNATURES.containsKey(SignatureUtils.computeKey(descriptor));
   }
}
