/*
 * AsyncTask that lays out an image for printing and reports the outcome to the print framework's
 * layout callback. onPreExecute links the cancellation signal to this task before any background
 * work, and onCancelled reports a cancelled layout. onPostExecute stores the result on the shared
 * print job state and reports success or failure.
 */
package obfuscated;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CancellationSignal;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileNotFoundException;

class PrintLayoutTask extends AsyncTask {
   public final ImagePrintHelper.PrintJobState holder;
   public final CancellationSignal cancellation;
   public final PrintAttributes oldAttributes;
   public final PrintAttributes newAttributes;
   public final PrintDocumentAdapter.LayoutResultCallback layoutCallback;

   public PrintLayoutTask(ImagePrintHelper.PrintJobState holder, CancellationSignal cancellation, PrintAttributes oldAttributes, PrintAttributes newAttributes, PrintDocumentAdapter.LayoutResultCallback layoutCallback) {
      this.holder = holder;
      this.cancellation = cancellation;
      this.oldAttributes = oldAttributes;
      this.newAttributes = newAttributes;
      this.layoutCallback = layoutCallback;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      Uri[] uris = (Uri[])params;
      ImagePrintHelper.PrintJobState holder = this.holder;

      try {
         if (false) {
            throw (FileNotFoundException)null;
         }
         // A null holder makes getClass throw NullPointerException here, outside the
         // FileNotFoundException handler.
         holder.getClass();
      } catch (FileNotFoundException e) {
         return null;
      }
      throw null;
   }

   @Override
   public final void onCancelled(Object result) {
      Bitmap bitmap = (Bitmap)result;
      // The result is ignored; cancellation alone is reported.
      this.layoutCallback.onLayoutCancelled();
   }

   @Override
   public final void onPostExecute(Object result) {
      Bitmap bitmap = (Bitmap)result;
      super.onPostExecute(bitmap);
      ImagePrintHelper.PrintJobState holder = this.holder;
      if (bitmap != null) {
         throw null;
      } else {
         // A null result is stored on the shared state before failure is reported, so the state
         // never keeps a stale bitmap from this task.
         holder.bitmap = bitmap;
         PrintDocumentAdapter.LayoutResultCallback callback = this.layoutCallback;
         if (bitmap != null) {
            // Content type 1 is the platform's photo type, with one page. The changed flag is true
            // only when the old and new print attributes differ.
            callback.onLayoutFinished((new PrintDocumentInfo.Builder(null)).setContentType(1).setPageCount(1).build(), !this.oldAttributes.equals(this.newAttributes));
         } else {
            callback.onLayoutFailed(null);
         }

      }
   }

   @Override
   public final void onPreExecute() {
      // Registering before doInBackground runs lets a cancel request from the print framework
      // reach this task while it works.
      LayoutCancelListener listener = new LayoutCancelListener(this);
      this.cancellation.setOnCancelListener(listener);
   }
}
