/*
 * Computes an offset as half of the distance() of a point built from the container's width and
 * height, plus extraPadding converted to pixels through density when centering is requested.
 */
package obfuscated

@ClassMarker
public object ContentPaddingHelper {
    @JvmField
    public val extraPadding: Float = 10f

    @JvmStatic
    public fun computeOffset(density: Density, shouldAlignToCenter: Boolean, containerSize: Size): Float {
        val baseOffset = Point(containerSize.width, containerSize.height).distance() / 2.0f

        return baseOffset + if (shouldAlignToCenter) density.toPx(extraPadding) else 0f
    }
}
