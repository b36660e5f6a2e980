/*
 * Exposes the ordinal of each android.graphics.BlendMode constant it names through one static
 * method per constant, so callers can store, pass or compare blend modes as plain ints instead of
 * enum references. The ints are only meaningful when turned back into a BlendMode with the same
 * platform enum.
 */
package obfuscated;

import android.graphics.BlendMode;

/**
 * Abstract and made of static methods only, so it is never meant to be instantiated. Every value
 * returned is an enum position, so it follows BlendMode's declaration order rather than any fixed
 * numbering chosen here.
 */
public abstract class BlendModeIds {

    /**
     * Each method reads ordinal() at call time, so nothing is cached and the result always matches
     * the running platform's enum.
     */
    public static int colorDodgeId() {
        return BlendMode.COLOR_DODGE.ordinal();
    }

    public static int colorBurnId() {
        return BlendMode.COLOR_BURN.ordinal();
    }

    public static int hardLightId() {
        return BlendMode.HARD_LIGHT.ordinal();
    }

    public static int softLightId() {
        return BlendMode.SOFT_LIGHT.ordinal();
    }

    public static int modulateId() {
        return BlendMode.MODULATE.ordinal();
    }

    /**
     * Like every method here, two calls for the same constant always return the same int.
     */
    public static int clearId() {
        return BlendMode.CLEAR.ordinal();
    }

    public static int dstOverId() {
        return BlendMode.DST_OVER.ordinal();
    }

    public static int differenceId() {
        return BlendMode.DIFFERENCE.ordinal();
    }

    public static int exclusionId() {
        return BlendMode.EXCLUSION.ordinal();
    }

    public static int srcId() {
        return BlendMode.SRC.ordinal();
    }

    public static int multiplyId() {
        return BlendMode.MULTIPLY.ordinal();
    }

    public static int hueId() {
        return BlendMode.HUE.ordinal();
    }

    public static int saturationId() {
        return BlendMode.SATURATION.ordinal();
    }

    public static int colorId() {
        return BlendMode.COLOR.ordinal();
    }

    public static int luminosityId() {
        return BlendMode.LUMINOSITY.ordinal();
    }

    public static int dstId() {
        return BlendMode.DST.ordinal();
    }

    public static int screenId() {
        return BlendMode.SCREEN.ordinal();
    }

    public static int srcOverId() {
        return BlendMode.SRC_OVER.ordinal();
    }

    public static int srcInId() {
        return BlendMode.SRC_IN.ordinal();
    }

    public static int dstInId() {
        return BlendMode.DST_IN.ordinal();
    }

    public static int srcOutId() {
        return BlendMode.SRC_OUT.ordinal();
    }

    public static int overlayId() {
        return BlendMode.OVERLAY.ordinal();
    }

    public static int darkenId() {
        return BlendMode.DARKEN.ordinal();
    }

    public static int lightenId() {
        return BlendMode.LIGHTEN.ordinal();
    }
}
