/*
 * Image view target that shows each delivered drawable directly in its view.
 */
package obfuscated;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableTarget extends SimpleTarget<Drawable> {

    @Override
    public final void setDrawable(Object drawable) {
        // A value that is not a Drawable fails this cast with ClassCastException.
        Drawable resizeD = (Drawable) drawable;
        view.setImageDrawable(resizeD);
    }

    public DrawableTarget(ImageView view) {
        super(view);
    }
}
