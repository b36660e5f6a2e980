/*
 * Builds scale animators for showing and hiding a view: enter, when enabled, scales from 1.0 to
 * 1.1 times the current scale and returns null when disabled, while exit always scales from
 * scaleFactor, 0.8 by default, back to 1.0.
 */
package obfuscated;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public final class ScaleAnimationEffect implements AnimationEffect {
    public float scaleFactor = 0.8f;
    public boolean enabled = true;

    /**
     * from and to multiply the scale the view has when this is called, so a view at scale 2
     * entering animates from 2.0 to 2.2; the listener receives those starting scales.
     */
    public static ObjectAnimator createScaleAnimator(View view, float from, float to) {
        float scaleX = view.getScaleX();
        float scaleY = view.getScaleY();
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, scaleX * from, scaleX * to), PropertyValuesHolder.ofFloat(View.SCALE_Y, from * scaleY, to * scaleY));
        animator.addListener(new ScaleAnimationListener(view, scaleX, scaleY));
        return animator;
    }

    @Override
    public final Animator enter(View view) {
        if (!this.enabled) {
            return null;
        }
        return createScaleAnimator(view, 1.0f, 1.1f);
    }

    @Override
    public final Animator exit(View view) {
        return createScaleAnimator(view, this.scaleFactor, 1.0f);
    }
}
