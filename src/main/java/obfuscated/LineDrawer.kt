package obfuscated

// Draws a horizontal line across the full width, centered in the stroke thickness.
private class LineDrawer(
    private val thickness: Dimension,
    private val color: ColorValue,
) : (DrawingScope) -> Unit {
    /**
     * Both ends sit at half the thickness, so a stroke of that width spans exactly from y = 0 to y
     * = thickness; for 4px, y = 2.
     */
    override fun invoke(scope: DrawingScope) {
        val size = scope.toPixels(thickness)
        val offset = offsetOf(0f, scope.toPixels(thickness) / 2)
        val barCenter = offsetOf(
            scope.size.width,
            scope.toPixels(thickness) / 2
        )
        scope.drawLine(
            color = color,
            start = offset,
            end = barCenter,
            strokeWidth = size
        )
    }
}
