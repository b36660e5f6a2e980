/*
 * Float helpers for cube root and linear interpolation.
 */
package obfuscated

@GeneratedMarker
object FloatMath {
    /**
     * Starts from an estimate built from the raw float bits, then refines it with two Newton steps
     * for x³ = f.
     */
    fun cbrt(f: Float): Float {
        var out = Float.fromBits(
            ((f.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
        )
        out -= 0.33333334f * (out - f / (out * out))
        return out - 0.33333334f * (out - f / (out * out))
    }

    /**
     * Weight f3 moves the result from f to f2, e.g. lerp(0f, 10f, 0.25f) = 10·0.25 + 0.75·0 = 2.5.
     */
    fun lerp(f: Float, f2: Float, f3: Float): Float {
        return f2 * f3 + (1 - f3) * f
    }

    fun lerpInt(i: Int, i2: Int, f: Float): Int {
        // Rounds the scaled difference, e.g. lerpInt(2, 10, 0.5f) = 2 + round(4.0) = 6.
        return i + Math.round((i2 - i).toDouble() * f).toInt()
    }
}
