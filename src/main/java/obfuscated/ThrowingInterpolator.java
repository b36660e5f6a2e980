/*
 * Implements Android's Interpolator, which maps an animation's elapsed fraction to progress.
 */
package obfuscated;

import android.view.animation.Interpolator;

class ThrowingInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float f) {
        throw null;
    }
}
