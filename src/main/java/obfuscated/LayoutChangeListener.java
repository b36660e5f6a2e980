/*
 * Layout listener that calls its callback with the stored view whenever a layout pass finds that
 * view visible.
 */
package obfuscated;

import android.view.View;

class LayoutChangeListener implements View.OnLayoutChangeListener {
   public final ViewCallbacks.ViewHolderCallback callback;
   public final View view;

   public LayoutChangeListener(ViewCallbacks.ViewHolderCallback callback, View view) {
      this.callback = callback;
      this.view = view;
   }

   @Override
   public final void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // The check uses the stored view, not the changedView argument.
      View view = this.view;
      // Visibility 0 is View.VISIBLE, so invisible or gone views trigger no callback.
      if(view.getVisibility() == 0) {
         int index = ((ViewCallbacks.ViewHolderCallback)null).index;
         this.callback.onViewVisible(view);
      }

   }
}
