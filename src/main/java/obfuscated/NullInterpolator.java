/*
 * Interpolator whose getInterpolation throws NullPointerException for any input.
 */
package obfuscated;

import android.view.animation.Interpolator;

class NullInterpolator implements Interpolator {
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        throw null;
    }
}
