/*
 * Wraps another drawable and draws it in a smaller box centred inside the given bounds. The shared
 * State holds scale, which sets the box's shape, and fraction, the share of that box used.
 * onBoundsChange computes the inset rectangle and passes it to the wrapper, and copies made
 * through the constant state reuse the same State.
 */
package obfuscated;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ScaledDrawable extends DrawableWrapper {
    public final Rect bounds;
    public final State state;

    @Override
    public final Drawable.ConstantState getConstantState() {
        this.state.getClass();
        getChangingConfigurations();
        return this.state;
    }

    @Override
    public final int getIntrinsicHeight() {
        // -1 reports no intrinsic size, so the drawable takes whatever bounds it is given.
        return -1;
    }

    @Override
    public final int getIntrinsicWidth() {
        return -1;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        int i;
        int min;
        this.bounds.set(rect);
        State scaleState = this.state;
        float f = scaleState.scale;
        // Scale 1 picks a square of the shorter side; above 1 it keeps full width and divides
        // height by scale; below 1 it multiplies width by scale and keeps full height.
        if (f == 1.0f) {
            i = Math.min(rect.width(), rect.height());
            min = i;
        } else if (f > 1.0f) {
            i = rect.width();
            min = (int) (rect.height() / scaleState.scale);
        } else {
            i = (int) (rect.width() * scaleState.scale);
            min = rect.height();
        }
        // Shrink the bounds symmetrically so the content covers the given fraction.
        int width = (rect.width() - ((int) (i * scaleState.fraction))) / 2;
        int height = (rect.height() - ((int) (min * scaleState.fraction))) / 2;
        // Example: 200 by 100 bounds with scale 1 and fraction 0.5 give insets of 75 and 25,
        // leaving a 50 by 50 box.
        Rect rect2 = this.bounds;
        rect2.left += width;
        rect2.right -= width;
        rect2.top += height;
        rect2.bottom -= height;
        super.onBoundsChange(rect2);
    }

    public ScaledDrawable(State scaleState, Resources resources) {
        super(scaleState, resources);
        this.bounds = new Rect();
        this.state = scaleState;
    }

    public ScaledDrawable(Drawable drawable, float f, float f2) {
        this(new State(), null);
        State scaleState = this.state;
        scaleState.scale = f;
        scaleState.fraction = f2;
        setWrappedDrawable(drawable);
    }

    public static final class State extends DrawableWrapper.WrapperState {
        public float fraction;
        public float scale;

        @Override
        public final Drawable newDrawable(Resources resources) {
            return new ScaledDrawable(this, resources);
        }
    }
}
