/*
 * Composable that shows a hue slider above an alpha slider, passing the current colour values in
 * and forwarding each slider's change callback as given.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
private fun ColorPickerSlidersContent(
    hue: Float,
    saturation: Float,
    lightness: Float,
    onHueChange: (Float) -> Unit,
    alpha: Float,
    onAlphaChange: (Float) -> Unit
) {
    HueRainbowSlider(
        hue = hue,
        saturation = saturation,
        lightness = lightness,
        onHueChange = onHueChange
    )

    // Receives only the hue and alpha, not saturation or lightness.
    SpectrumSlider(
        hue = hue,
        alpha = alpha,
        onAlphaChange = onAlphaChange
    )
}
