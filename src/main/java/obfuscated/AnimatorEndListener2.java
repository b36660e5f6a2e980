/*
 * Animation listener that reacts only to the animation ending; every other callback keeps the
 * adapter's empty default.
 */
package obfuscated;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimatorEndListener2 extends AnimatorListenerAdapter {
    AnimatorEndListener2() {
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        throw null;
    }
}
