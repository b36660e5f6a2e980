/*
 * Transition whose appear and disappear animators both come from the inherited createAnimator,
 * differing only in the boolean flag passed, and which reports itself as seekable.
 */
package obfuscated;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public final class AnimatorTransition extends TransitionBase<ScaleAnimationEffect>
{
    protected AnimatorTransition() {
        super(null, null);
    }

    @Override
    public final Animator onAppear(final ViewGroup viewGroup, final View view, final SceneValues transitionValues, final SceneValues transitionValues2) {
        // Appearing views pass true and disappearing views pass false; neither method reads the
        // two scene value arguments.
        return this.createAnimator(viewGroup, view, true);
    }

    @Override
    public final Animator onDisappear(final ViewGroup viewGroup, final View view, final SceneValues transitionValues, final SceneValues transitionValues2) {
        return this.createAnimator(viewGroup, view, false);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
