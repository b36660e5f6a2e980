/*
 * Animator listener that overrides only the end callback, leaving the adapter's other callbacks as
 * their empty defaults.
 */
package obfuscated;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimatorEndListener extends AnimatorListenerAdapter {
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        throw null;
    }
}
