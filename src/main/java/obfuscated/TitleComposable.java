/*
 * Stores the arguments for an info text block and renders that block each time it is invoked with
 * a composer. The mode selects a branch, but both branches make the same
 * ProductScreensKt.InfoTextBlock call with the same stored theme, test tag, text, elevation and
 * flags. As a result, the mode value makes no difference to what is rendered. Each call casts its
 * two arguments before use, so the composer must be a Composer and the second argument an Integer.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

public final class TitleComposable implements TwoArgFunction {
   public final int mode;
   public final ProductDetailData.Info theme;
   public final String testTagTitle;
   public final String text;
   public final float elevation;
   public final int flags;

   public TitleComposable(ProductDetailData.Info theme, String testTagTitle, String text, float elevation, int changed, int flags, int mode) {
      this.mode = mode;
      this.theme = theme;
      this.testTagTitle = testTagTitle;
      this.text = text;
      this.elevation = elevation;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.mode) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            ProductDetailData.Info theme = this.theme;
            String testTagTitle = this.testTagTitle;
            fW3.g(testTagTitle, "$testTagTitle");
            String text = this.text;
            // The changed flags are derived from the constant 1, not from changedArg. changedArg
            // is only cast, so a non-Integer value throws ClassCastException.
            int changedFlags = ComposeBits.updateChangedFlags(1);
            float elevation = this.elevation;
            int flags = this.flags;
            ProductScreensKt.InfoTextBlock(theme, testTagTitle, text, elevation, composer, changedFlags, flags);
            return S19.a;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            ProductDetailData.Info theme = this.theme;
            String testTagTitle = this.testTagTitle;
            fW3.g(testTagTitle, "$testTagTitle");
            String text = this.text;
            // Computed the same way as in mode 0, so both branches pass identical flags.
            int changedFlags = ComposeBits.updateChangedFlags(1);
            float elevation = this.elevation;
            int flags = this.flags;
            ProductScreensKt.InfoTextBlock(theme, testTagTitle, text, elevation, composer, changedFlags, flags);
            return S19.a;
         }
      }
   }
}
