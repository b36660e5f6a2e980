/*
 * Handles long presses on an Android View through View.OnLongClickListener.
 */
package obfuscated;

import android.view.View;

class LongClickListener implements View.OnLongClickListener {
   @Override
   public final boolean onLongClick(View view) {
      throw null;
   }
}
