/*
 * Animation property for a view's vertical scroll. The float is truncated to an int when it is
 * set, so 12.9 scrolls to 12.
 */
package obfuscated;

import android.view.View;

final class ScrollYProperty extends FloatAnimation.ViewProperty {
    @Override
    public final float getValue(AnimationTarget object) {
        return ((View) (Object) object).getScrollY();
    }

    @Override
    public final void setValue(AnimationTarget object, float value) {
        ((View) (Object) object).setScrollY((int) value);
    }
}
