/*
 * Animator listener that overrides only the end-of-animation callback inherited from the adapter.
 */
package obfuscated;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener4
extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animator) {
        throw null;
    }
}
