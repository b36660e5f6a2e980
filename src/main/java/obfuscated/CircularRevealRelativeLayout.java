/*
 * A RelativeLayout that takes on the CircularRevealView contract: building and destroying a reveal
 * cache, and getting or setting the overlay drawable, the scrim color and the RevealInfo.
 */
package obfuscated;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

public class CircularRevealRelativeLayout extends RelativeLayout implements CircularRevealView {
    @Override
    public final void buildCircularRevealCache() {
        throw null;
    }

    @Override
    public final void destroyCircularRevealCache() {
        throw null;
    }

    @NullnessMarker
    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override
    @NullnessMarker
    public CircularRevealView.RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public void setCircularRevealOverlayDrawable(@NullnessMarker Drawable drawable) {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(@ColorInt int i) {
        throw null;
    }

    @Override
    public void setRevealInfo(@NullnessMarker CircularRevealView.RevealInfo revealInfo) {
        throw null;
    }

    /**
     * Being protected, it can only be called by subclasses or same-package code, and it hands the
     * RelativeLayout superclass a null Context.
     */
    protected CircularRevealRelativeLayout() {
        super(null);
    }
}
