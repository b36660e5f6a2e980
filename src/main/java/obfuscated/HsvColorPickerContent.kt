/*
 * Renders the picker content by passing every argument straight to SaturationSlider and adding
 * nothing of its own.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun HsvColorPickerContent(
    modifier: Modifier,
    hue: Float,
    saturation: Float,
    lightness: Float,
    onValueChange: (Float) -> Unit,
) {
    SaturationSlider(modifier, hue, saturation, lightness, onValueChange)
}
