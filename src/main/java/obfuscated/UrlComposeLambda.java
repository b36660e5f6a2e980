/*
 * Stores the arguments for WebViewScreen and replays that call each time invoke receives a
 * Composer.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

public final class UrlComposeLambda implements TwoArgFunction {
   public final String url;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final boolean thirdFlag;
   public final String label;
   public final TwoArgFunction content;
   public final int changedBits;
   public final int defaultBits;

   public UrlComposeLambda(String url, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String label, TwoArgFunction content, int changedBits, int defaultBits) {
      this.url = url;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.thirdFlag = thirdFlag;
      this.label = label;
      this.content = content;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The second argument must be a non-null Integer, but only the stored bits are passed on.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      String url = this.url;
      // url is checked by name before the call; label and content are not.
      Intrinsics.checkNotNullParameter(url, "$url");
      TwoArgFunction content = this.content;
      // Bit 0 is forced on in the stored changed bits before updateChangedFlags, while defaultBits
      // pass through unchanged. Example: a stored 6 becomes 7 before the update.
      int changedBits = ComposeBits.updateChangedFlags(this.changedBits | 1);
      int defaultBits = this.defaultBits;
      WebViewScreenKt.WebViewScreen(url, this.firstFlag, this.secondFlag, this.thirdFlag, this.label, content, composer, changedBits, defaultBits);
      return Unit.INSTANCE;
   }
}
