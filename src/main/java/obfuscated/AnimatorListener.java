/*
 * Forwards an Android Animator's start and end callbacks to the listeners registered on the owning
 * AnimatorHolder. Each listener receives the holder, not the animator.
 */
package obfuscated;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

class AnimatorListener extends AnimatorListenerAdapter {
    public final AnimatorHolder owner;

    public AnimatorListener(AnimatorHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AnimatorHolder holder = this.owner;
        // Loops over a copy of the holder's list, so a listener that adds or removes listeners
        // during its callback cannot disturb this loop.
        ArrayList listeners = new ArrayList(holder.listeners);
        int k = listeners.size();

        for (int i = 0; i < k; ++i) {
            ((AnimationEvents.AnimationEventListener) listeners.get(i)).onEnd(holder);
        }

    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AnimatorHolder holder = this.owner;
        ArrayList listeners = new ArrayList(holder.listeners);
        int k = listeners.size();

        for (int i = 0; i < k; ++i) {
            ((AnimationEvents.AnimationEventListener) listeners.get(i)).onStart(holder);
        }

    }
}
