/*
 * Shows styled toasts in a success or error colour, and every public variant passes down to the
 * five-argument show. If the styled toast fails, the error is logged and a plain platform toast
 * with the same text is shown instead.
 */
package de.talvovio.meincongstar.shared.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.muddzdev.styleabletoastlibrary.StyleableToast;

import de.talvovio.meincongstar.R;

import timber.log.Timber;

public class TalvovioToast {

   public void showSuccess (Context context, String message, int time) {
      show(context, message, time, ContextCompat.getColor(context, R.color.toast_success),
            StyleableToastType.SUCCESS);
   }

   public void showError (Context context, String message, int time) {
      show(context, message, time, ContextCompat.getColor(context, R.color.toast_error),
            StyleableToastType.FAILURE);
   }

   public void show (Context context, String message, int time) {
      // With no colour given, the success colour resource is used, and showInfo gets the same
      // colour.
      show(context, message, time, ContextCompat.getColor(context, R.color.toast_success));
   }

   public void show (Context context, String message, int time, int color) {
      show(context, message, time, color, StyleableToastType.SUCCESS);
   }

   protected void show (Context context, String message, int time, int color, StyleableToastType style) {
      try {
         new StyleableToast.Builder(context).text(message).length(time).textColor(Color.WHITE)
               .backgroundColor(color).show();
      } catch (Exception e) {
         Timber.e(e, "failed to show StyleableToast");
         // The fallback uses LENGTH_LONG and ignores both time and colour.
         Toast.makeText(context, message, Toast.LENGTH_LONG).show();
      }
   }

   /** A plain notice (the booked option screen's "busy" hint), in the default toast colour. */
   public void showInfo (Context context, String message, int time) {
      show(context, message, time);
   }
}
