/*
 * Animation property for a view's Z translation, read and written through ViewUtils. The target
 * must be a View, or the cast fails.
 */
package obfuscated;

import android.view.View;

final class TranslationZProperty extends FloatAnimation.ViewProperty {
    @Override
    public final float getValue(AnimationTarget object) {
        return ViewUtils.getTranslationZ((View) (Object) object);
    }

    @Override
    public final void setValue(AnimationTarget object, float value) {
        ViewUtils.setTranslationZ((View) (Object) object, value);
    }
}
