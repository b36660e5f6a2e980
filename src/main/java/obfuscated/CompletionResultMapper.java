/*
 * Stateless shared function that casts its argument to a completion item, rejects null under the
 * name it, and returns the item's converted result.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class CompletionResultMapper implements Function1 {

   public static final CompletionResultMapper INSTANCE = new CompletionResultMapper();

   public CompletionResultMapper() {
   }

   @Override
   public final Object invoke(Object argument) {
      CompletionState.Item it = (CompletionState.Item) argument;
      NullChecks.checkParameterNotNull(it, "it");
      return it.toResult();
   }
}
