/*
 * Maps a float animator's fraction onto two halves: the first-half expression gives a value
 * falling from 1 to 0, and the second-half expression gives a value rising from 0 to 1.
 */
package obfuscated;

import android.animation.ValueAnimator;

@Keep2
public class AnimatedFractionListener implements ValueAnimator.AnimatorUpdateListener {

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must be set up with float values, or this cast throws ClassCastException.
        float fraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        int[] offsets = null;
        // At fraction 0.25 the first-half expression gives 1 - 0.5 = 0.5; at 0.75 the second-half
        // expression gives 1.5 - 1 = 0.5.
        if (fraction <= 0.5f) {
            float[] alphas = null;
            alphas[0] = 1.0f - (fraction * 2.0f);
            offsets[1] = 0;
        } else {
            offsets[0] = 0;
            float[] alphas = null;
            alphas[1] = (fraction * 2.0f) - 1.0f;
        }
        throw null;
    }
}
