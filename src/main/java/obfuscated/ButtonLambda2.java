/*
 * Composable lambda that draws one of four button composables, picked by the variant fixed at
 * construction. When invoked with a Composer and an int, it casts both arguments and checks that
 * the captured click handler is non-null. It then passes the enabled flag and the handler to the
 * chosen button with a recomputed changed mask, and returns Unit.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public final class ButtonLambda2 implements BinaryFunction {
   public final int variant;
   public final boolean enabled;
   public final Function0 onClick;

   public ButtonLambda2(boolean enabled, Function0 onClick, int changed, int variant) {
      this.variant = variant;
      this.enabled = enabled;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      int variant = this.variant;
      Composer $composer = (Composer)arg1;
      ((Number)arg2).intValue();
      // Variant 0 draws the primary button, 1 the secondary, 2 the tertiary, and any other value
      // falls to the book-more button.
      switch(variant) {
      case 0: {
         Function0 onClick = this.onClick;
         Intrinsics.checkNotNullParameter(onClick, "$onClick");
         // Each branch builds its mask from the same constant 1 through updateChangedFlags, not
         // from any flags supplied by the caller.
         int changedFlags = ComposeBits.updateChangedFlags(1);
         PrimaryButtonKt.PrimaryButton(this.enabled, onClick, $composer, changedFlags);
         return Unit.INSTANCE;
      }
      case 1: {
         Function0 onClick = this.onClick;
         Intrinsics.checkNotNullParameter(onClick, "$onClick");
         int changedFlags = ComposeBits.updateChangedFlags(1);
         SecondaryButtonKt.SecondaryButton(this.enabled, onClick, $composer, changedFlags);
         return Unit.INSTANCE;
      }
      case 2: {
         Function0 onClick = this.onClick;
         Intrinsics.checkNotNullParameter(onClick, "$onClick");
         int changedFlags = ComposeBits.updateChangedFlags(1);
         TertiaryButtonKt.TertiaryButton(this.enabled, onClick, $composer, changedFlags);
         return Unit.INSTANCE;
      }
      default: {
         Function0 onClick = this.onClick;
         Intrinsics.checkNotNullParameter(onClick, "$onClick");
         int changedFlags = ComposeBits.updateChangedFlags(1);
         PrepaidBalanceCardKt.BookMoreButton(this.enabled, onClick, $composer, changedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
