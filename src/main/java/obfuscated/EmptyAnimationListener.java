package obfuscated;

import android.view.animation.Animation;

/**
 * Animation listener which does nothing.
 *
 */
class EmptyAnimationListener implements Animation.AnimationListener {
    /**
     * None of the three callbacks reads the animation, so passing null is accepted.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
	// empty implementation
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
	// empty implementation
    }

    @Override
    public final void onAnimationStart(Animation animation) {
	// empty implementation
    }
}
