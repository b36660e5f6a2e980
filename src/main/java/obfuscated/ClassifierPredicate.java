/*
 * Predicate that yields false for anything that is not a Di3. For a Di3 it returns what FX0.r
 * reports for the FU7.g collection and OX4.b of the argument.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class ClassifierPredicate implements Function1 {
   /**
    * Shared instance; the class holds no state.
    */
   public static final ClassifierPredicate INSTANCE = new ClassifierPredicate();

   public ClassifierPredicate() {
   }

   @Override
   public final Object invoke(Object o) {
      Ax0 descriptor = (Ax0) o;
      cq0 filter = cq0.m;
      fW3.g(descriptor, "it");
      boolean matches;
      if (descriptor instanceof Di3) {
         cq0.m.getClass();
         FU7.companion.getClass();
         matches = FX0.r((Iterable) FU7.g, OX4.b(descriptor));
      } else {
         matches = false;
      }
      return matches;
   }
}
