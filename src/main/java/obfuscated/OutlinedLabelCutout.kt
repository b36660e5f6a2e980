package obfuscated

/**
 * A function object that clips the label area out of the border so a label fits in it. All the
 * cutout measurements are computed based on the [labelSize] and [paddingValues] parameters.
 *
 * If the label width is not positive, no label cutout is applied.
 */
@InferredStability
internal class OutlinedLabelCutout(
    private val labelSize: () -> Size,
    private val paddingValues: PaddingValues
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        val lSize = labelSize()
        val labelWidth = lSize.width
        if (labelWidth > 0f) {
            val labelHeight = lSize.height
            val innerPadding = drawScope.toPx(CutoutDefaults.LabelHorizontalPadding)
            // Start padding minus inner padding. Example: 16 px padding, 4 px inner padding, 100
            // px label gives a cutout from 12 to 120.
            val leftPadding = drawScope.toPx(
                paddingValues.calculateLeftPadding(drawScope.layoutDirection)
            ) - innerPadding
            val rightSideOfLabel = leftPadding + labelWidth + 2 * innerPadding
            val startCutout: Float
            val endCutout: Float
            if (drawScope.layoutDirection == LayoutDirection.Ltr) {
                // A negative start is clamped to 0 so the cutout never begins before the edge.
                startCutout = if (leftPadding < 0) 0f else leftPadding
                endCutout = rightSideOfLabel
            } else {
                // Right to left mirrors the same span from the right edge of the draw area.
                startCutout = drawScope.size.width - rightSideOfLabel
                endCutout = drawScope.size.width - if (leftPadding < 0) 0f else leftPadding
            }
            drawScope.withTransform({
                // Difference clip removes a band centred on y = 0, half the label height above and
                // below.
                clipRect(
                    left = startCutout,
                    top = -labelHeight / 2,
                    right = endCutout,
                    bottom = labelHeight / 2,
                    clipOp = ClipOp.Difference
                )
            }) {
                drawScope.onDrawLayer()
            }
        } else {
            // With no positive label width the layer draws without any cutout.
            drawScope.onDrawLayer()
        }
    }
}
