/*
 * Animation property for a view's horizontal scroll. The float is truncated to an int when it is
 * set, so 12.9 scrolls to 12.
 */
package obfuscated;

import android.view.View;

final class ScrollXProperty extends FloatAnimation.ViewProperty {
    @Override
    public final float getValue(AnimationTarget object) {
        return ((View) (Object) object).getScrollX();
    }

    @Override
    public final void setValue(AnimationTarget object, float value) {
        ((View) (Object) object).setScrollX((int) value);
    }
}
