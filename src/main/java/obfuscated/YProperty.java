/*
 * Animation property for a view's Y position, forwarded to View.getY and View.setY. The target
 * must be a View.
 */
package obfuscated;

import android.view.View;

final class YProperty extends FloatAnimation.ViewProperty {
    @Override
    public final float getValue(AnimationTarget object) {
        return ((View) (Object) object).getY();
    }

    @Override
    public final void setValue(AnimationTarget object, float value) {
        ((View) (Object) object).setY(value);
    }
}
