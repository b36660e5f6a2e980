/*
 * Fills the drawing area with a gradient of highlightColors and can add an image at x 0, using
 * coordinates captured on placement. placed writes the coordinates into a MutableState that
 * drawHighlight reads. Before placement, both gradient ends are 0L and the image side is 200.
 */
package obfuscated

@testTag
internal class HighlightDrawer(

    val highlightColors: List<Any>,

    val transitionState: HighlightTransition,

    val edgeLines: Boolean,

    val initialEdgeLinesColor: BitmapImage?
) : DrawingModifier, PlacementModifier {

    val layoutCoordinates: MutableState<NodeOwner2?> = androidx.compose.runtime.C.g(null)

    override fun drawHighlight(scope: DrawScope) {
        val transition = transitionState
        val origin = transition.originOffset
        val coordinates = layoutCoordinates.value
        val fraction = transition.drawIn.value
        // gradientStart is the origin moved a fraction of the way toward targetOffset, computed
        // through ColorValueBox.difference, scale and sum. gradientEnd uses only the scaled delta,
        // without the origin. Both are mapped with toRootPosition.
        val delta = ColorValueBox.difference(origin, transition.targetOffset)
        val shifted = ColorValueBox.sum(ColorValueBox.scale(fraction, delta), origin)
        val scaled = ColorValueBox.scale(fraction, delta)
        val gradientStart = coordinates?.toRootPosition(shifted) ?: 0L
        val gradientEnd = coordinates?.toRootPosition(scaled) ?: 0L

        Defaults.fillRect(
            scope,
            BrushSet.Factory.gradient(BrushSet.factory, highlightColors, gradientStart, gradientEnd, 8),
            0L, 0L, 0.0f, null, null, 0, 126
        )
        // The image is drawn only when edgeLines is true and a bitmap was given.
        if (edgeLines && initialEdgeLinesColor != null) {
            // The image takes 80% of the node height (200 before placement)
            val sizeSource = layoutCoordinates.value
            val size = if (sizeSource != null) {
                ((sizeSource.size() and 0xFFFFFFFFL).toInt() * 0.8).toInt()
            } else {
                200
            }
            val heightSource = layoutCoordinates.value
            // Example: a height of 500 in the low 32 bits of size() gives a side of 400 and
            // padding 100, so the image is 400 by 400 with y offset 100.
            val padding = if (heightSource != null) (heightSource.size() and 0xFFFFFFFFL).toInt() - size else 0
            val side = size.toLong()
            // Packs the side into both 32-bit halves, so the image size is square.
            val imageSize = (side shl 32) or (side and 0xFFFFFFFFL)
            Defaults.drawBitmap(
                scope,
                initialEdgeLinesColor,
                0L,
                0L,
                (0L shl 32) or (padding.toLong() and 0xFFFFFFFFL),
                imageSize,
                0.2f,
                null,
                null,
                0,
                0,
                966
            )
        }
    }

    override fun placed(coordinates: LayoutCoordinator) {
        layoutCoordinates.value = coordinates
    }

    companion object
}
