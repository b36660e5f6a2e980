/*
 * Builds fade animators for views. Each method runs a ValueAnimator from 0 to 1 and attaches an
 * AlphaUpdateListener and an AlphaAnimatorListener built with the target alpha. The enter listener
 * gets the target alpha, then 0, 0 and 0.35; the exit listener gets 0, the target alpha, 0.35 and
 * 1.
 */
package obfuscated;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

@SingletonAnnotation
public final class FadeAnimatorFactory implements ViewAnimatorProvider {
    @Override
    public final Animator createEnterAnimator(View view) {
        float alpha = view.getAlpha();
        // A view at alpha 0 gets 1 as its target; any other alpha is kept, e.g. 0.6 stays 0.6 and
        // 0 becomes 1.
        float targetAlpha = alpha == 0.0f ? 1.0f : view.getAlpha();
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        animator.addUpdateListener(new AlphaUpdateListener(view, targetAlpha, 0.0f, 0.0f, 0.35f));
        animator.addListener(new AlphaAnimatorListener(view, targetAlpha));
        return animator;
    }

    @Override
    public final Animator createExitAnimator(View view) {
        float alpha = view.getAlpha();
        float targetAlpha = alpha == 0.0f ? 1.0f : view.getAlpha();
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        animator.addUpdateListener(new AlphaUpdateListener(view, 0.0f, targetAlpha, 0.35f, 1.0f));
        animator.addListener(new AlphaAnimatorListener(view, targetAlpha));
        return animator;
    }
}
