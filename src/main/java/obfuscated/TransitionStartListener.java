package obfuscated;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Forwards an animator's start to every listener of a transition through onTransitionStart.
 * Nothing is sent when the transition is canceled or has no listener list.
 */
class TransitionStartListener extends AnimatorListenerAdapter {
    public final Transition transition;

    public TransitionStartListener(Transition transition) {
        super();
        this.transition = transition;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // The live list is iterated directly. It must be an ArrayList, and changing it during
        // notification would make its iterator throw ConcurrentModificationException.
        ArrayList arrayList = (ArrayList) this.transition.listeners;
        if (arrayList != null && !this.transition.isCanceled) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((AnimationEvents.Listener) it.next()).onTransitionStart(this.transition);
            }
        }
    }
}
