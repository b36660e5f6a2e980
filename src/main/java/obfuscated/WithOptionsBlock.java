/*
 * Singleton function whose receiver must be a StateListener; it reports DefaultSelection to that
 * listener through onSelectionChanged and returns Unit.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class WithOptionsBlock implements Function1 {
   public static final WithOptionsBlock INSTANCE = new WithOptionsBlock();

   public WithOptionsBlock() {
   }

   @Override
   public final Object invoke(Object receiver) {
      // A receiver of any other type throws ClassCastException before the null check runs.
      StateListener listener = (StateListener) receiver;
      Intrinsics.checkNotNullParameter(listener, "$this$withOptions");
      listener.onSelectionChanged(DefaultSelection.INSTANCE);
      return Unit.INSTANCE;
   }
}
