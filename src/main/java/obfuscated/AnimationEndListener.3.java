package obfuscated;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Only onAnimationEnd is overridden; other callbacks keep the adapter's empty defaults.
 */
class AnimationEndListener extends AnimatorListenerAdapter {

    @Override
    public final void onAnimationEnd(Animator animator) {
        throw null;
    }
}
