/*
 * Bitmap-typed load target that overrides the resource-ready and load-failed callbacks and marks
 * both final so subclasses cannot replace them.
 */
package obfuscated;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BitmapTarget extends TargetBase<Bitmap> {
   @Override
   public final void onResourceReady(Object resource, CursorCodec transition) {
      Bitmap bitmap = (Bitmap) resource;
      throw null;
   }

   @Override
   public final void onLoadFailed(Drawable errorDrawable) {
      throw null;
   }
}
