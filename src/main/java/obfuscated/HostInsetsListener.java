/*
 * Passes a view's insets through a helper, where the view must be an InsetsHost, and returns the
 * result when it is consumed; otherwise the method throws.
 */
package obfuscated;

import android.view.View;

public final class HostInsetsListener implements InsetsListener {
   private HostInsetsListener() {
   }

   @Override
   public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
      InsetsHost host = (InsetsHost) view;
      InsetsCompat finalInsets = ViewCompatHelper.applyInsets(host, insets);
      if (!finalInsets.isConsumed()) {
         host.getClass();
         throw null;
      }
      return finalInsets;
   }
}
