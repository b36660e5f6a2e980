/*
 * Builds fade-in and fade-out animators for a view: each is a 0-to-1 ValueAnimator whose updates
 * go to a FadeUpdateListener and whose lifecycle events go to an AlphaRestoreListener, both given
 * the view's current alpha, or 1 when that alpha is 0.
 */
package obfuscated;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public final class FadeAnimatorFactory2 implements ViewAnimatorProvider {
    @Override
    public final Animator fadeIn(View view) {
        float alpha = view.getAlpha();
        // A fully transparent view is treated as opaque
        float originalAlpha = alpha != 0.0F ? view.getAlpha() : 1.0F;
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        animator.addUpdateListener(new FadeUpdateListener(view, originalAlpha, 0.0F, 0.0F, 0.35F));
        animator.addListener(new AlphaRestoreListener(view, originalAlpha));
        return animator;

    }

    @Override
    public final Animator fadeOut(View view) {
        float alpha = view.getAlpha();
        float originalAlpha = alpha != 0.0F ? view.getAlpha() : 1.0F;

        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        // Compared with fade in, the two alpha arguments swap order and the last two numbers move
        // from 0 and 0.35 to 0.35 and 1.
        animator.addUpdateListener(new FadeUpdateListener(view, 0.0F, originalAlpha, 0.35F, 1.0F));
        animator.addListener(new AlphaRestoreListener(view, originalAlpha));
        return animator;
    }
}
