/*
 * Animation property for a view's X position, forwarded to View.getX and View.setX. The target
 * must be a View.
 */
package obfuscated;

import android.view.View;

final class XProperty extends FloatAnimation.ViewProperty {
    @Override
    public final float getValue(AnimationTarget object) {
        return ((View) (Object) object).getX();
    }

    @Override
    public final void setValue(AnimationTarget object, float value) {
        ((View) (Object) object).setX(value);
    }
}
