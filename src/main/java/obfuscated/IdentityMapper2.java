/*
 * Shared stateless function that maps a Tagged4 to its tag. A null argument fails the not-null
 * check before getTag is called.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class IdentityMapper2 implements Function1 {
   public static final IdentityMapper2 INSTANCE = new IdentityMapper2();

   public IdentityMapper2() {
   }

   @Override
   public final Object invoke(Object o) {
      Tagged tagged = (Tagged4)o;
      int count = TagRegistry.count;
      NullChecks.checkNotNullParameter(tagged, "it");
      return tagged.getTag();
   }
}
