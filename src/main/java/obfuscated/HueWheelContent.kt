/*
 * Lays out and draws a hue selection wheel inside a BoxWithConstraints. invoke works out the ring
 * geometry from the available width and remembers a pointer handler built from that geometry. The
 * handler gets the remembered hue and dragging states and onChange. DrawHueWheel.draw gets the
 * radii, colors, stroke width, selection size and the incoming hue clamped to 0..360.
 */
package obfuscated

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

class HueWheelContent(
    private val innerRadiusFraction: Float,
    private val outerRadiusFraction: Float,
    private val borderStrokeWidth: Float,
    private val hue: Float,
    private val selectionRadius: Dp,
    private val onChange: (Float) -> Unit,
    private val backgroundColor: Long,
    private val borderStrokeColor: Long
) : Function1<BoxWithConstraintsScope, Unit> {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // Seeded from hue only on first composition; remember has no key, so later changes to the
        // hue parameter do not reset it.
        val hueState = remember { mutableStateOf(hue) }
        val density = LocalDensity.current.density
        val isDragging = remember { mutableStateOf(false) }

        // Only the maximum width sets the size, so the area is treated as square; with a width of
        // 400 px the center is (200, 200).
        val wheelSize = scope.constraints.maxWidth.toFloat()

        val center = Offset(wheelSize / 2f, wheelSize / 2f)
        // With a width of 400 px and an inner fraction of 0.5, innerRadius is 100; a negative
        // fraction clamps it to 0.
        val innerRadius = (wheelSize / 2f * innerRadiusFraction).coerceAtLeast(0f)
        // outerRadius never drops below innerRadius, so the ring width (outerRadius minus
        // innerRadius) is never negative.
        val outerRadius = maxOf(wheelSize / 2f * outerRadiusFraction, innerRadius)

        // The stroke width is scaled by density into pixels, then capped at a fifth of the inner
        // radius; at innerRadius 100 the cap is 20 px.
        val borderLineWidth = (borderStrokeWidth * density).coerceAtMost(innerRadius * 0.2f)
        // A hue outside 0..360 is clamped before drawing, so 400 draws as 360.
        val currentHue = hue.coerceIn(0f, 360f)
        // Without an explicit selection radius, derive it from the inner radius, bounded by the ring width
        val centerSize = if (selectionRadius == Dp.Unspecified) {
            (2 * innerRadius * 0.04f).coerceAtMost(outerRadius - innerRadius)
        } else {
            // An explicit radius is scaled from dp to pixels. Without one, an innerRadius of 100
            // gives 8 px, unless the ring is narrower than that.
            selectionRadius.value * density
        }

        // The handler is rebuilt whenever the geometry, the states or onChange change, so gestures
        // always use the current radii.
        val gestureHandler = remember(
            center,
            isDragging,
            innerRadius,
            outerRadius,
            hueState,
            onChange,
        ) {
            DrawHueWheelHandler(center, innerRadius, outerRadius, onChange, isDragging, hueState)
        }

        // The same handler is passed as both pointerInput keys, so the gesture block restarts only
        // when a new handler is remembered.
        DrawHueWheel.draw(
            Modifier.pointerInput(
                gestureHandler,
                gestureHandler
            ),
            outerRadius,
            innerRadius,
            backgroundColor,
            borderStrokeColor,
            borderLineWidth,
            centerSize,
            currentHue
        )
    }
}
