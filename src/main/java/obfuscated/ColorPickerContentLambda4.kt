/*
 * Captures a modifier, the hue, saturation, value and alpha of a color, and one change callback
 * for each of them. This lets the color picker's padded row layout be rendered later through an
 * invoke call that takes no arguments.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders [ComposeLayouts.PaddedRowLayout] again with the captured color picker arguments.
 */
internal class ColorPickerContentLambda4(
    modifier: Modifier,
    hue: Float,
    saturation: Float,
    value: Float,
    alpha: Float,
    onHueChange: (Float) -> Unit,
    onSaturationChange: (Float) -> Unit,
    onValueChange: (Float) -> Unit,
    onAlphaChange: (Float) -> Unit,
) {
    private val modifier: Modifier = modifier
    private val hue: Float = hue
    private val saturation: Float = saturation
    private val value: Float = value
    private val alpha: Float = alpha
    private val onHueChange: (Float) -> Unit = onHueChange
    private val onSaturationChange: (Float) -> Unit = onSaturationChange
    private val onValueChange: (Float) -> Unit = onValueChange
    private val onAlphaChange: (Float) -> Unit = onAlphaChange
    @Composable
    fun invoke() {
        // The arguments are passed by position, so their order must match PaddedRowLayout's
        // parameters: the modifier, then hue, saturation, value and alpha, then their callbacks in
        // that same order.
        ComposeLayouts.PaddedRowLayout(
            modifier,
            hue,
            saturation,
            value,
            alpha,
            onHueChange,
            onSaturationChange,
            onValueChange,
            onAlphaChange
        )
    }
}
