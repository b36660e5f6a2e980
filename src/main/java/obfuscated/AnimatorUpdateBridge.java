/*
 * Adapts a ValueAnimator update listener to an AnimationUpdateListener, so each animation frame is
 * reported against one fixed view.
 */
package obfuscated;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdateBridge implements ValueAnimator.AnimatorUpdateListener {

    public final AnimationUpdateListener listener;
    public final View view;

    public AnimatorUpdateBridge(AnimationUpdateListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    /**
     * The animator argument is ignored; the view captured at construction is what gets passed on.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        listener.onAnimationUpdate(view);
    }
}
