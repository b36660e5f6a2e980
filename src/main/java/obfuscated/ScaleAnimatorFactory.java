/*
 * Builds scale animators for views entering and leaving. Scaling is relative to the view's current
 * scale, and each animator gets a listener given the original scales.
 */
package obfuscated;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

@SingletonAnnotation
public final class ScaleAnimatorFactory implements ViewAnimatorFactory {
    public boolean enabled = true;
    public float scaleFactor = 0.8f;

    public static ObjectAnimator createScaleAnimator(View view, float startScale, float endScale) {
        // The scale is read when the animator is built, so a view at scale 2 animates from 2 to
        // 2.2 on enter.
        float originalScaleX = view.getScaleX();
        float originalScaleY = view.getScaleY();
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, originalScaleX * startScale, originalScaleX * endScale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, originalScaleY * startScale, originalScaleY * endScale));
        animator.addListener(new ScaleAnimatorListener(view, originalScaleX, originalScaleY));
        return animator;
    }

    @Override
    public final Animator createEnter(View view) {
        // Disabled returns null for enter only; exit ignores enabled.
        if (!enabled) return null;
        return createScaleAnimator(view, 1f, 1.1f);
    }

    @Override
    public final Animator createExit(View view) {
        // Exit grows from scaleFactor times the current scale back to the current scale, for
        // example 0.8 to 1.0.
        return createScaleAnimator(view, scaleFactor, 1f);
    }
}
