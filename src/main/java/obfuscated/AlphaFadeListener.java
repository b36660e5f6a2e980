/*
 * Sets a view's alpha on each animator frame by passing the animator's current value to
 * AnimationMath.interpolate, together with startAlpha, endAlpha, a zero and maxAlpha.
 */
package obfuscated;

import android.animation.ValueAnimator;
import android.view.View;

class AlphaFadeListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;
    public final float startAlpha;
    public final float endAlpha;
    public final float maxAlpha;

    public AlphaFadeListener(View view, float startAlpha, float endAlpha, float maxAlpha) {
        this.view = view;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.maxAlpha = maxAlpha;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast requires the animator to produce Float values; any other type throws
        // ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.view.setAlpha(AnimationMath.interpolate(this.startAlpha, this.endAlpha, 0.0f, this.maxAlpha, floatValue, false));
    }
}
