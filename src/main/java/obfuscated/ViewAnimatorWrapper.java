/*
 * Forwards animation settings to a view's ViewPropertyAnimator through a weak reference, so the
 * wrapper does not keep the view alive. Each method fetches the view again and does nothing once
 * the view has been collected. The animator from view.animate() is shared per view, so settings
 * from separate calls stack up on it.
 */
package obfuscated;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {

    /**
     * A weak reference, so a cleared reference is expected and is checked in every method.
     */
    public final WeakReference<View> viewRef;

    public ViewAnimatorWrapper(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public final void animateAlpha(float value) {
        View view = this.viewRef.get();
        if (view != null) {
            // ViewPropertyAnimator starts queued property changes on its own, so no explicit start
            // call is needed.
            view.animate().alpha(value);
        }
    }

    public final void cancelAnimation() {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void animateDuration(long duration) {
        View view = this.viewRef.get();
        if (view != null) {
            // The duration applies to animations the view's animator starts after this call.
            view.animate().setDuration(duration);
        }
    }

    public final void setAnimationListener(AnimationEventListener animationEventListener) {
        View view = this.viewRef.get();
        if (view != null) {
            if (animationEventListener != null) {
                // A non-null listener is wrapped in AnimatorListenerBridge together with the view.
                // Passing null clears any listener left on the shared animator.
                view.animate().setListener(new AnimatorListenerBridge(animationEventListener, view));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void animateTranslationY(float value) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().translationY(value);
        }
    }

    /**
     * Holds nothing but a private constructor.
     */
    @ApiMarker
    public static class Helper {
        private Helper() {
        }
    }
}
