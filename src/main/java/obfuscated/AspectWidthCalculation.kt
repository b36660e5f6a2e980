/*
 * Derives a width from a measured height using the resolver size's width-to-height ratio, e.g. 16
 * by 9 with height 90 gives 160; null if either is missing.
 */
package obfuscated

internal class AspectWidthCalculation(
    private val measuredHeight: Int?,
    private val resolver: DimensionResolver
) : Function0<Int?> {
    override fun invoke(): Int? {
        val size = resolver.size
        val measuredHeight = measuredHeight
        return if (measuredHeight == null || size == null) {
            null
        } else {
            (size.width * measuredHeight / size.height.toFloat()).toInt()
        }
    }
}
