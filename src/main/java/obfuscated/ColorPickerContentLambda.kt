/*
 * Shows a hue slider, passing hue, alpha and callback to HueBrushSlider.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
fun ColorPickerContentLambda(
    hue: Float,
    alpha: Float,
    onValueChange: (Float) -> Unit
) = HueBrushSlider(hue = hue, alpha = alpha, onValueChange = onValueChange)
