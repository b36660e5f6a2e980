/*
 * Animator listener that, once an animation ends, runs the base end handling, then fetches a
 * dispatcher for the held AnimationHost and hands it to AnimationUtils.dispatch.
 */
package obfuscated;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener3 extends AnimatorListenerAdapter {
    public final AnimationHost animationHost;

    public AnimationEndListener3(AnimationHost host) {
        this.animationHost = host;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        AnimationHost host = this.animationHost;
        AnimationUtils.dispatch(AnimationUtils.getDispatcher(host));
        int i = AnimationHost.MAX_CHILDREN;
        host.getClass();
        throw null;
    }
}
