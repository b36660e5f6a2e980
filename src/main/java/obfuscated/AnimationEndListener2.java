/*
 * Reacts to an animation's end by first finishing the held drawable through
 * AnimatedDrawable.finishAnimation. It then passes that drawable to each registered callback,
 * unless callbacks are suppressed.
 */
package obfuscated;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

class AnimationEndListener2 extends AnimatorListenerAdapter {
    public final AnimatedDrawable drawable;

    public AnimationEndListener2(AnimatedDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        AnimatedDrawable drawable = this.drawable;
        AnimatedDrawable.finishAnimation(drawable);
        ArrayList callbacks = drawable.callbacks;
        // Finishing always happens first. A null callback list or a set suppression flag only
        // skips the notifications.
        if (callbacks != null && !drawable.callbacksSuppressed) {
            for (AnimatableDrawable.Callback callback : (ArrayList<AnimatableDrawable.Callback>) callbacks) {
                callback.onAnimationEnd(drawable);
            }
        }
    }
}
