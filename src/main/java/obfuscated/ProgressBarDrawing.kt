/*
 * Draws Compose progress indicators. drawLinearIndicator paints a horizontal segment covering a
 * fraction of the width, mirrored for right-to-left layouts, and drawIndicatorLine paints an arc
 * inset by half its stroke. DeterminateIndicator clamps progress, adds vertical padding and
 * progress semantics, and hands a remembered LinearIndicatorDrawer to ContentBox.
 * LinearProgressIndicator drives rotation values from an infinite transition and passes them to a
 * remembered CircularIndicatorDrawer. Sizes and points travel as packed Longs: x or width sits as
 * float bits in the high 32 bits and y or height in the low 32 bits.
 */
package obfuscated

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@AnnotationD
object ProgressBarDrawing {
    /**
     * Indicator thickness, and the default gap, used as the stroke width, of
     * LinearProgressIndicator.
     */
    public val IndicatorWidth: Dp = ShapeTokens.DefaultSpacing
    /**
     * Width given to the determinate bar.
     */
    public val TrackWidth: Dp = 240.dp
    /**
     * Side of the square that LinearProgressIndicator sizes itself to.
     */
    public val TrackHeight: Dp = 40.dp

    private val StartEasing = CubicEasing(0.2f, 0.0f, 0.8f, 1.0f)
    private val CircularEasing = CubicEasing(0.4f, 0.0f, 1.0f, 1.0f)
    private val RotationEasing = CubicEasing(0.0f, 0.0f, 0.65f, 1.0f)
    private val JumpEasing = CubicEasing(0.1f, 0.0f, 0.45f, 1.0f)
    public val AnimationEasing = CubicEasing(0.4f, 0.0f, 0.2f, 1.0f)

    /**
     * Draws one segment along the vertical center of drawScope's area, from the leading edge to
     * the progress point, after unpacking width and height from drawScope.size.
     */
    public fun drawLinearIndicator(drawScope: DrawScope, progress: Float, color: Long, strokeWidth: Float, strokeCap: Int) {
        val width = Float.fromBits((drawScope.size shr 32).toInt())
        val height = Float.fromBits((drawScope.size and 0xffffffffL).toInt())
        val f2: Float = 2.0f
        val centerY: Float = height / f2
        val isLtr = drawScope.layoutDirection == LayoutDirection.Ltr
        // Example: with width 200 and progress 0.3, the segment spans 0 to 60 left-to-right and
        // 140 to 200 right-to-left, so it always grows from the leading edge.
        val startX: Float = (if (isLtr) 0.0f else 1.0f - progress) * width
        val endX: Float = (if (isLtr) progress else 1.0f) * width
        // Cap 0 or a taller-than-wide area: the line is drawn without insets.
        if ((strokeCap == 0) || height > width) {
            val start = (startX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
            val end = (endX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
            // No cap argument is passed on this path.
            drawScope.drawLine(color, start, end, strokeWidth)
            return
        }
        // Keep the capped line within half a stroke of each edge.
        val capInset: Float = strokeWidth / f2
        // Width must be at least strokeWidth here, because coerceIn throws
        // IllegalArgumentException when this range is empty.
        val range: ClosedFloatingPointRange<Float> = capInset..(width - capInset)
        val coercedStartX = startX.coerceIn(range)
        val coercedEndX = endX.coerceIn(range)
        // Zero progress draws nothing, so a capped line of zero length cannot paint its caps; NaN
        // progress also fails this test.
        if (Math.abs(progress - 0.0f) > 0.0f) {
            val start = (coercedStartX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
            val end = (coercedEndX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
            drawScope.drawLine(color, start, end, strokeWidth, strokeCap)
        }
    }

    @Composable
    public fun DeterminateIndicator(progress: Float, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int) {
        val coercedProgress = progress.coerceIn(0.0f, 1.0f)
        val verticalPadding = 10.dp
        val paddedModifier = modifier
            .layout(VerticalPaddingLayout(verticalPadding))
            .semantics(true, IndicatorLambda(26))
            .padding(vertical = verticalPadding)
        // coerceIn leaves NaN unchanged because every comparison with NaN is false, so semantics
        // reports 0 while the drawer still receives NaN.
        val semanticsProgress = if (coercedProgress.isNaN()) 0.0f else coercedProgress
        val range: ClosedFloatingPointRange<Float> = 0.0f..1.0f
        val indicatorModifier = paddedModifier
            .semantics(true, ProgressRangeSemantics(semanticsProgress, range, 0))
            .size(TrackWidth, IndicatorWidth)
        // The drawer is rebuilt only when one of these four values changes, so recomposing with
        // equal inputs keeps the same draw lambda.
        val onDraw = remember(trackColor, strokeCap, coercedProgress, color) {
            LinearIndicatorDrawer(coercedProgress, strokeCap, trackColor, color)
        }
        ContentBox(indicatorModifier, onDraw)
    }

    /**
     * Draws an arc inset by half the stroke so the stroke stays within bounds. For example, a 40
     * px width with a 4 px stroke gives topLeft (2, 2) and a 36 by 36 arc. Only the width is read,
     * so the arc fills a square.
     */
    public fun drawIndicatorLine(drawScope: DrawScope, startAngle: Float, sweep: Float, color: Long, stroke: Stroke) {
        val f2: Float = 2.0f
        val inset: Float = stroke.width / f2
        val diameter: Float = Float.fromBits((drawScope.size shr 32).toInt()) - f2 * inset
        val topLeft = (inset.toRawBits().toLong() shl 32) or (inset.toRawBits().toLong() and 0xffffffffL)
        val arcSize = (diameter.toRawBits().toLong() shl 32) or (diameter.toRawBits().toLong() and 0xffffffffL)
        drawScope.drawArc(color, startAngle, sweep, topLeft, arcSize, style = stroke)
    }

    @Composable
    public fun LinearProgressIndicator(
        modifier: Modifier = Modifier,
        progressColor: Long,
        gap: Dp = IndicatorWidth,
        trackColor: Long = ColorSpace.Gray,
        cap: Int = StrokeDefaults.Round,
    ) {
        // The gap in dp is converted to pixels with the current density to become the stroke
        // width.
        val stroke = Stroke(with(LocalDensity.current) { gap.toPx() }, cap = cap)
        val transition = rememberInfiniteTransition()
        // Steps from 0 to 5 over 6660 ms, which is five of the 1332 ms base-rotation cycles below.
        val rotationCount = transition.animateValue(0, 5, IntVectorConverter, infiniteRepeatable(tween(6660, easing = LinearEasing)))
        val baseRotation = transition.animateFloat(286.0f, infiniteRepeatable(tween(1332, easing = LinearEasing)))
        val headRotation = transition.animateFloat(290.0f, infiniteRepeatable(keyframes(IndicatorLambda(24))))
        val tailRotation = transition.animateFloat(290.0f, infiniteRepeatable(keyframes(IndicatorLambda(25))))
        val indicatorModifier = modifier.semantics(true, IndicatorLambda(27)).size(TrackHeight)
        // The keys are the State objects, not their current values, so animation ticks alone do
        // not rebuild the drawer.
        val onDraw = remember(stroke, rotationCount, headRotation, tailRotation, baseRotation, gap, progressColor, trackColor) {
            CircularIndicatorDrawer(gap, trackColor, progressColor, rotationCount, headRotation, tailRotation, baseRotation, stroke)
        }
        ContentBox(indicatorModifier, onDraw)
    }
}
