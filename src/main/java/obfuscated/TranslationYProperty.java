/*
 * Animation property for a view's vertical translation, forwarded to View's getter and setter. The
 * target must be a View.
 */
package obfuscated;

import android.view.View;

final class TranslationYProperty extends FloatAnimation.ViewProperty {
    @Override
    public final float getValue(AnimationTarget object) {
        return ((View) (Object) object).getTranslationY();
    }

    @Override
    public final void setValue(AnimationTarget object, float value) {
        ((View) (Object) object).setTranslationY(value);
    }
}
