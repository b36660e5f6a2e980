/*
 * Emits the saturation slider, then the hue-brush slider. Both receive hue; value and
 * onValueChange go to the first, alpha and onAlphaChange to the second.
 */
package obfuscated

import androidx.compose.runtime.Composable

private class ColorPickerSlidersLambda(
    private val hue: Float,
    private val value: Float,
    private val onValueChange: (Float) -> Unit,
    private val alpha: Float,
    private val onAlphaChange: (Float) -> Unit,
) {
    @Composable
    operator fun invoke() {
        SaturationSlider(hue, value, onValueChange)
        HueBrushSlider(hue, alpha, onAlphaChange)
    }
}
