/*
 * Animator listener whose end callback throws NullPointerException, as throwing null does in Java.
 */
package obfuscated;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class UnsupportedAnimatorListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animation) {
        throw null;
    }
}
