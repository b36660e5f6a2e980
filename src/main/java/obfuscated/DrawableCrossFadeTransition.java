/*
 * Replaces the image view's drawable with a 100 ms TransitionDrawable from the old drawable to the
 * new one, using a transparent ColorDrawable when the view has none.
 */
package obfuscated;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class DrawableCrossFadeTransition implements ViewTransition<Drawable> {
    @Override
    public final boolean transition(Object current, ImageTarget target) {
        Drawable drawable = (Drawable) current;
        Drawable previous = target.imageView.getDrawable();
        if (previous == null) {
            previous = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previous, drawable});
        // With cross-fade disabled, the old layer stays fully drawn while the new one fades in on
        // top.
        transitionDrawable.setCrossFadeEnabled(false);
        transitionDrawable.startTransition(100);
        target.setDrawable(transitionDrawable);
        return true;
    }
}
