/*
 * Holds slider arguments fixed at construction and renders a GradientSlider with them unchanged on
 * every invoke.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SliderContent(
    private val modifier: Modifier,
    private val value: Float,
    private val valueRange: FloatRangeValue<Float>,
    private val onValueChange: (Float) -> Unit,
    private val brush: BrushSet,
    private val drawChecker: Boolean,
) : ComposableFunction0 {
    @Composable
    override operator fun invoke() {
        // New values reach the caller only through onValueChange.
        GradientSlider(modifier, value, valueRange, onValueChange, brush, drawChecker)
    }
}
