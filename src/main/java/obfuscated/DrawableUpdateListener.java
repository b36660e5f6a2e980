/*
 * Per-frame listener for an AnimatedDrawable's value animator. When the owner's feature mode is
 * ENABLED, it only invalidates the drawable so that it redraws. Otherwise it forwards the owner's
 * current animation state to the owner's callback, if one is set.
 */
package obfuscated;

import android.animation.ValueAnimator;

public final class DrawableUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedDrawable owner;

    public DrawableUpdateListener(AnimatedDrawable gifDrawable) {
        owner = gifDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        boolean debug = AnimatedDrawable.DEBUG;

        FeatureMode tmpFeatureMode = owner.featureMode;
        // An unset mode is treated as AUTOMATIC, which takes the callback path below rather than
        // invalidation.
        if (tmpFeatureMode == null) {
            FeatureLogger logger = LogHolder.logger;
            tmpFeatureMode = FeatureMode.AUTOMATIC;
        }

        if (tmpFeatureMode == FeatureMode.ENABLED) {
            owner.invalidateSelf();
            return;
        }

        final AnimatedDrawableCallback callback = owner.callback;
        if (callback != null) {
            callback.onUpdate(owner.animationState.current());
        }
    }
}
