/*
 * Draws a gradient preview box: it fits a box with the aspect ratio of gradientColorState's size
 * into the incoming constraints and fills it with a linear, radial or sweep brush. The brush is
 * built from that state's stops, line, tile mode, center and radius fraction. Center and radius
 * are scaled in pixels to the fitted box, and the box is sized in dp through the current density.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class BoxWithConstraintsContent2(
    private val gradientColorState: ComposeColor,
) : Lambda<Unit>(3),
    Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller gives no certainty about the scope, the composer decides: 4 marks it
        // changed, 2 unchanged.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val size = gradientColorState.size()
            val rawWidth = size.width
            // Width is floored at 2 and height at 1, so the ratio is positive and never divides by
            // zero; a size of 300 x 150 gives 2.
            val clampedWidth = if (rawWidth < 2f) 2f else rawWidth
            val rawHeight = size.height
            val aspectRatio = clampedWidth / (if (rawHeight < 1f) 1f else rawHeight)
            // Starts from the full height; with ratio 2, maxHeight 400 and maxWidth 600, the width
            // of 800 is too wide, so the box becomes 600 x 300.
            var boxHeight = scope.constraints.maxHeight.toFloat()
            var boxWidth = boxHeight * aspectRatio
            // Shrink to the available width while keeping the aspect ratio.
            if (boxWidth > scope.constraints.maxWidth) {
                boxWidth = scope.constraints.maxWidth.toFloat()
                boxHeight = boxWidth / aspectRatio
            }

            val type = gradientColorState.type.value
            val colorStops = gradientColorState.colorStops
            val line = gradientColorState.line.value
            val tileMode = gradientColorState.tileMode.value
            val center = gradientColorState.center()
            val radiusFraction = gradientColorState.radiusFraction.value
            // A center of (0.5, 0.5) in a 600 x 300 box gives (300, 150).
            val offset = Offset(
                center.x * boxWidth,
                center.y * boxHeight,
            )
            val density = composer.consume(LocalDensity)
            val widthDp = density.toDp(boxWidth)
            val heightDp = density.toDp(boxHeight)
            // Scaled by box height and floored at 0.01, so the radial brush always gets a positive
            // radius.
            var radius = boxHeight * radiusFraction
            if (radius < 0.01f) {
                radius = 0.01f
            }
            val brush = when (type) {
                GradientType.LINEAR -> {
                    // A single stop becomes two copies of its color, which gives a flat fill.
                    if (colorStops.size == 1) {
                        val color = colorStops.first().second
                        BrushSet.linearGradient(listOf(color, color))
                    } else {
                        BrushSet.linearGradient(
                            *colorStops.toTypedArray(),
                            start = line.start,
                            end = line.end,
                            tileMode = tileMode,
                        )
                    }
                }
                GradientType.RADIAL -> {
                    BrushSet.radialGradient(
                        *colorStops.toTypedArray(),
                        center = offset,
                        radius = radius,
                        tileMode = tileMode,
                    )
                }
                GradientType.SWEEP -> {
                    BrushSet.sweepGradient(
                        *colorStops.toTypedArray(),
                        center = offset,
                    )
                }
            }

            val modifier = Modifier.height(heightDp).width(widthDp)
            val cornerRadius = Dp(5f)
            Box(
                modifier.clip(RoundedCornerShape(cornerRadius)).background(brush, RoundedCornerShape(cornerRadius)),
                composer,
                0,
            )
        }
    }
}
