/*
 * Implements an Android animator listener that overrides only the start and end callbacks of
 * AnimatorListenerAdapter, keeping the adapter's other callbacks as they are.
 */
package obfuscated;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animation) {
        throw null;
    }

    AnimationEndListener() {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        throw null;
    }
}
