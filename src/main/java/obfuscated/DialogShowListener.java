/*
 * Receives the show callback of an Android dialog through DialogInterface.OnShowListener.
 */
package obfuscated;

import android.content.DialogInterface;

class DialogShowListener implements DialogInterface.OnShowListener {
   @Override
   public final void onShow(DialogInterface dialog) {
      throw null;
   }
}
