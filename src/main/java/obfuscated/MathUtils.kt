/*
 * Rounds a float up to a whole Int, e.g. 2.1 gives 3.
 */
package obfuscated

@SourceMarker
object MathUtils {
    @JvmStatic
    fun ceilToInt(x: Float): Int {
        return Math.round(Math.ceil(x.toDouble()).toFloat())
    }
}
