/*
 * Captures the geometry and colors of a hue wheel and, when invoked as a composable, passes all
 * eight stored values in their declared order to DrawHueWheel.draw.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class RadialSelectorContent(
    private val modifier: Modifier,
    private val radiusOuter: Float,
    private val radiusInner: Float,
    private val backgroundColor: Long,
    private val borderStrokeColor: Long,
    private val borderStrokeWidth: Float,
    private val selectorRadius: Float,
    private val degrees: Float,
) {
    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so their order must match the parameter order of
        // draw.
        DrawHueWheel.draw(
            modifier,
            radiusOuter,
            radiusInner,
            backgroundColor,
            borderStrokeColor,
            borderStrokeWidth,
            selectorRadius,
            degrees,
        )
    }
}
