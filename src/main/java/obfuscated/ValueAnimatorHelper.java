/*
 * The constructor calls ValueAnimator.ofFloat(0, 1), and the nested interfaces define a float
 * progress listener and an empty marker.
 */
package obfuscated;

import android.animation.ValueAnimator;

class ValueAnimatorHelper {
    public ValueAnimatorHelper() {
        ValueAnimator.ofFloat(0, 1);
    }

    public interface ProgressListener {
        void onProgress(float f);
    }

    public interface AnimationMarker {}
}
