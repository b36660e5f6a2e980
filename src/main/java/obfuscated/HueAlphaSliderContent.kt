/*
 * Passes modifier, hue, alpha and the change callback straight to HueAlphaSlider and returns its
 * result.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun HueAlphaSliderContent(modifier: Modifier, hue: Float, alpha: Float, onValueChange: (Float) -> Unit) =
    HueAlphaSlider(
        modifier = modifier,
        hue = hue,
        alpha = alpha,
        onValueChange = onValueChange
    )
