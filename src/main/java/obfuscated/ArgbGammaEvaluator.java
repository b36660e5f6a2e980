/*
 * Blends two packed ARGB integers for Android property animations. Each color channel is unpacked
 * to 0..1 and raised to the power 2.2, then combined with the fraction through
 * ParcelUtil.scaleOffset, raised back by 1/2.2 and repacked. Alpha skips the power curve in both
 * directions.
 */
package obfuscated;

import android.animation.TypeEvaluator;

@ClassMarker
public class ArgbGammaEvaluator implements TypeEvaluator {
    static {
        // The instance made here is discarded right away.
        new ArgbGammaEvaluator();
    }

    // Interpolates the color channels in linear space (gamma 2.2) and converts back.
    @Override
    public final Object evaluate(float fraction, Object obj, Object obj2) {
        // Both values must be Integer objects; a null or another type fails at the cast or
        // unboxing.
        int startColor = ((Integer) obj).intValue();
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        float startRed = (float) Math.pow(((startColor >> 16) & 255) / 255.0f, 2.2d);
        float startGreen = (float) Math.pow(((startColor >> 8) & 255) / 255.0f, 2.2d);
        float startBlue = (float) Math.pow((startColor & 255) / 255.0f, 2.2d);
        int endColor = ((Integer) obj2).intValue();
        float endRed = (float) Math.pow(((endColor >> 16) & 255) / 255.0f, 2.2d);
        float endGreen = (float) Math.pow(((endColor >> 8) & 255) / 255.0f, 2.2d);
        float endBlue = (float) Math.pow((endColor & 255) / 255.0f, 2.2d);
        float alpha = ParcelUtil.scaleOffset(((endColor >> 24) & 255) / 255.0f, startAlpha, fraction, startAlpha);
        float red = ParcelUtil.scaleOffset(endRed, startRed, fraction, startRed);
        float green = ParcelUtil.scaleOffset(endGreen, startGreen, fraction, startGreen);
        float blue = ParcelUtil.scaleOffset(endBlue, startBlue, fraction, startBlue);
        // 0.4545… is 1/2.2, which undoes the earlier power; for example a blended value of 0.5
        // becomes about 0.73, and 0.73 × 255 rounds to 186.
        return Integer.valueOf(Math.round(((float) Math.pow(blue, 0.45454545454545453d)) * 255.0f) | (Math.round(alpha * 255.0f) << 24) | (Math.round(((float) Math.pow(red, 0.45454545454545453d)) * 255.0f) << 16) | (Math.round(((float) Math.pow(green, 0.45454545454545453d)) * 255.0f) << 8));
    }
}
