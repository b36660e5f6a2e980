/*
 * Delegates each getInterpolation call, unchanged, to its own InterpolatorImpl instance, created
 * once per adapter.
 */
package obfuscated;

public class InterpolatorAdapter extends InterpolatorBase {
    public final InterpolatorImpl interpolator = new InterpolatorImpl();

    @Override
    public final float getInterpolation(float time) {
        return interpolator.getInterpolation(time);
    }
}
