/*
 * Draws two rectangle outlines centered in the draw area, each the size of outer.bounds multiplied
 * by forcedScaleFactor. The first is drawn in lineColor and the second in offsetLineColor.
 */
package obfuscated

internal class ScaledBorderDrawer(
    private val outer: ConstraintMeasurer,
    private val forcedScaleFactor: Float,
) : LambdaBase<Unit>(1),
    Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val size = outer.bounds
        // For example, bounds of 50 by 30 with a factor of 2 give a 100 by 60 rectangle.
        val width = size.width() * forcedScaleFactor
        val height = size.height() * forcedScaleFactor

        // A 200-wide draw area holding a 100-wide rectangle puts x at 50; a rectangle wider than
        // the area gives a negative x and extends past both sides.
        val x = (SizeMath.width(scope.size()) - width) / 2f
        val y = (SizeMath.height(scope.size()) - height) / 2f

        // The edges run top, right, bottom, left, and each one ends where the next starts, so the
        // four lines close the rectangle.
        scope.drawLine(
            color = ColorSpace.lineColor,
            start = PackedSize.of(x, y),
            end = PackedSize.of(x + width, y),
        )
        scope.drawLine(
            color = ColorSpace.lineColor,
            start = PackedSize.of(x + width, y),
            end = PackedSize.of(x + width, y + height),
        )
        scope.drawLine(
            color = ColorSpace.lineColor,
            start = PackedSize.of(x + width, y + height),
            end = PackedSize.of(x, y + height),
        )
        scope.drawLine(
            color = ColorSpace.lineColor,
            start = PackedSize.of(x, y + height),
            end = PackedSize.of(x, y),
        )

        // Second outline, shifted by one unit on both axes.
        val left = x + 1f
        val top = y + 1f
        // The second outline keeps the same size; only its corner moves.
        val scaledWidth = width
        val scaledHeight = height
        scope.drawLine(
            color = ColorSpace.offsetLineColor,
            start = PackedSize.of(left, top),
            end = PackedSize.of(left + scaledWidth, top),
        )
        scope.drawLine(
            color = ColorSpace.offsetLineColor,
            start = PackedSize.of(left + scaledWidth, top),
            end = PackedSize.of(left + scaledWidth, top + scaledHeight),
        )
        scope.drawLine(
            color = ColorSpace.offsetLineColor,
            start = PackedSize.of(left + scaledWidth, top + scaledHeight),
            end = PackedSize.of(left, top + scaledHeight),
        )
        scope.drawLine(
            color = ColorSpace.offsetLineColor,
            start = PackedSize.of(left, top + scaledHeight),
            end = PackedSize.of(left, top),
        )
    }
}
