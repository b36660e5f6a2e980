/*
 * Image view target that turns each received bitmap into a BitmapDrawable built with the view's
 * resources, so the drawable takes the display's density.
 */
package obfuscated;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapDrawableConverter extends ImageViewDrawableTarget<Bitmap> {

    @Override // obfuscated.ImageViewDrawableTarget
    public final Drawable createDrawable(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        return new BitmapDrawable(view.getResources(), bitmap);
    }
}
