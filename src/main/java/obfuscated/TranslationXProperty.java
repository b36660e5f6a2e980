/*
 * Animation property for a view's horizontal translation, forwarded to View's getter and setter.
 * The target must be a View.
 */
package obfuscated;

import android.view.View;

final class TranslationXProperty extends FloatAnimation.ViewProperty {
    @Override
    public final float getValue(AnimationTarget object) {
        return ((View) (Object) object).getTranslationX();
    }

    @Override
    public final void setValue(AnimationTarget object, float value) {
        ((View) (Object) object).setTranslationX(value);
    }
}
