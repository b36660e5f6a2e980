/*
 * Animation property for a view's elevation, read and written through ViewUtils. The target must
 * be a View, or the cast fails.
 */
package obfuscated;

import android.view.View;

final class ElevationProperty extends FloatAnimation.ViewProperty {
    @Override
    public final float getValue(AnimationTarget object) {
        return ViewUtils.getElevation((View) (Object) object);
    }

    @Override
    public final void setValue(AnimationTarget object, float value) {
        ViewUtils.setElevation((View) (Object) object, value);
    }
}
