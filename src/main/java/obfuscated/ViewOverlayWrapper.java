/*
 * Forwards drawable add and remove calls to the overlay of the view given at construction.
 */
package obfuscated;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

@SingletonAnnotation
class ViewOverlayWrapper implements ViewOverlayApi {
   public final ViewOverlay overlay;

   public ViewOverlayWrapper(View view) {
      // The overlay is fetched once here and reused for every add and remove.
      this.overlay = view.getOverlay();
   }

   @Override
   public final void add(Drawable drawable) {
      this.overlay.add(drawable);
   }

   @Override
   public final void remove(Drawable drawable) {
      this.overlay.remove(drawable);
   }
}
