/*
 * Draws a checkbox into a canvas scope: first the box fill and border as rounded rectangles, then
 * a check mark drawn only up to a fraction of its length. Colors and fractions are read from
 * observable values on each draw. The paths in checkCache are reset and rebuilt every time, so the
 * holder acts as reusable scratch space.
 */
package obfuscated

internal class CheckboxDraw(
    private val boxColor: ObservableValue<ColorValue>,
    private val borderColor: ObservableValue<ColorValue>,
    private val checkColor: ObservableValue<ColorValue>,
    private val checkDrawFraction: ObservableValue<Float>,
    private val checkCenterGravitationShiftFraction: ObservableValue<Float>,
    private val checkCache: PathMeasureHolder
) : LambdaBase<Unit>(1), Function1<CanvasScope, Unit> {
    override fun invoke(drawScope: CanvasScope) {
        with(drawScope) {
            // The stroke is floored to whole pixels, so 2.6 px becomes 2 px.
            val stroke = Math.floor(toPx(CheckboxMetrics.strokeWidth).toDouble()).toFloat()
            val boxColorValue = boxColor.value
            val borderColorValue = borderColor.value
            val radius = toPx(CheckboxMetrics.radiusSize)

            val halfStroke = stroke / 2
            val stroke2 = StrokeStyle(width = stroke)
            // The box is treated as square, with the width used for both sides.
            val checkboxSize = size.width
            // When the fill and border colors match, one filled rect is enough. Otherwise the fill
            // is inset and the border is stroked over it.
            if (boxColorValue == borderColorValue) {
                drawRoundedRect(
                    color = boxColorValue,
                    size = Sizes.of(checkboxSize, checkboxSize),
                    cornerRadius = CornerRadii.uniform(radius),
                    style = SolidFill
                )
            } else {
                // With size 20 and stroke 2, the fill spans 16x16 at offset 2, and its corner
                // radius shrinks by the stroke but never below zero.
                val innerSize = checkboxSize - 2 * stroke
                drawRoundedRect(
                    color = boxColorValue,
                    topLeft = Offsets.of(stroke, stroke),
                    size = Sizes.of(innerSize, innerSize),
                    cornerRadius = CornerRadii.uniform(Math.max(0f, radius - stroke)),
                    style = SolidFill
                )

                // A stroke is centered on its outline, so the border rect is inset by half a
                // stroke. With size 20 and stroke 2 it spans 18 at offset 1, and its outer edge
                // meets the box edge.
                val borderSize = checkboxSize - stroke
                drawRoundedRect(
                    color = borderColorValue,
                    topLeft = Offsets.of(halfStroke, halfStroke),
                    size = Sizes.of(borderSize, borderSize),
                    cornerRadius = CornerRadii.uniform(radius - halfStroke),
                    style = stroke2
                )
            }

            val checkColorValue = checkColor.value
            val checkFraction = checkDrawFraction.value
            val checkCenterGravitationFraction = checkCenterGravitationShiftFraction.value

            val checkboxStroke = StrokeStyle(
                width = stroke,
                cap = LineCap.checkmarkCap
            )
            val width = size.width
            // The check mark's corner moves towards the center as the shift fraction grows.
            val crossX = Interpolation.lerp(0.4f, 0.5f, checkCenterGravitationFraction)
            // At fraction 0 the points are (0.2,0.5), (0.4,0.7) and (0.8,0.3) times the width. At
            // fraction 1 they become (0.2,0.5), (0.5,0.5) and (0.8,0.5), a flat line.
            val crossY = Interpolation.lerp(0.7f, 0.5f, checkCenterGravitationFraction)
            val leftY = Interpolation.lerp(0.5f, 0.5f, checkCenterGravitationFraction)
            val rightY = Interpolation.lerp(0.3f, 0.5f, checkCenterGravitationFraction)

            // The cached path is cleared before rebuilding; otherwise segments from earlier draws
            // would pile up.
            checkCache.checkPath.reset()
            val path = checkCache.checkPath
            path.moveTo(0.2f * width, leftY * width)
            path.lineTo(crossX * width, crossY * width)
            path.lineTo(0.8f * width, width * rightY)

            val measure = checkCache.pathMeasure
            measure.setPath(path)
            val pathToDraw = checkCache.pathToDraw
            pathToDraw.reset()
            // Only the first checkFraction of the path length is copied into pathToDraw, so 0.5
            // draws half the mark and 1 draws all of it.
            measure.getSegment(0f, measure.internalMeasure.length * checkFraction, pathToDraw)

            drawShapePath(path = checkCache.pathToDraw, color = checkColorValue, style = checkboxStroke)
        }
    }
}
