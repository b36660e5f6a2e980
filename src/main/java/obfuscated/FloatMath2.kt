/*
 * Holds two constant floats and a test that treats NaN or any magnitude below 0.5 as zero.
 */
package obfuscated

import kotlin.math.abs

@WR7
object FloatMath2 {
    @JvmField
    val SixDp: Float = 6f

    @JvmField
    val OneDp: Float = 1f

    @JvmStatic
    fun isNearZero(value: Float): Boolean {
        return value.isNaN() || abs(value) < 0.5f
    }
}
