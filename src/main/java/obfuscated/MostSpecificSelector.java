/*
 * Singleton function that casts its argument to Router, throws if it is null, and returns that
 * same object unchanged.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class MostSpecificSelector implements Function1 {
  public static final MostSpecificSelector INSTANCE = new MostSpecificSelector();

  public MostSpecificSelector() {
  }

  @Override
  public final Object invoke(Object obj) {
    Router it = (Router) obj;
    FilteringMemberScope.ScopeFactory scopeFactory = FilteringMemberScope.Companion;
    Intrinsics.checkNotNullParameter(it, "$this$selectMostSpecificInEachOverridableGroup");
    return it;
  }
}
