/*
 * An animator listener adapter that overrides only the end-of-animation callback, leaving the
 * other callbacks as adapter defaults.
 */
package obfuscated;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class EndAnimationListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animator) {
        throw null;
    }
}
