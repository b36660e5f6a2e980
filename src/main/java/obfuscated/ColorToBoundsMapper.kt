/*
 * Turns a ColorSpace into a Rect2: its value is combined with ColorDefaults4.defaultOffset, and
 * the four edges are read from the result.
 */
package obfuscated

@GeneratedMarker
internal object ColorToBoundsMapper : LambdaBase<Rect2>(1), Function1<ColorSpace, Rect2> {
    override fun invoke(currentDelta: ColorSpace): Rect2 {
        val selectorOffset = currentDelta.value
        val boundsSource = ColorSpace.combine(selectorOffset, ColorDefaults4.defaultOffset)
        val top = ColorSpace.top(boundsSource)
        val right = ColorSpace.right(boundsSource)
        val bottom = ColorSpace.bottom(boundsSource)
        val left = ColorSpace.left(boundsSource)

        // Rect2 takes its edges as left, top, right, bottom, not in the order they were read.
        return Rect2(left, top, right, bottom)

    }
}
