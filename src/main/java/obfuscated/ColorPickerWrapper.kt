/*
 * Passes every argument unchanged and in the same order to HueSaturationSlider.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ColorPickerWrapper(
    modifier: Modifier,
    hue: Float,
    saturation: Float,
    selectionRadius: Float,
    onChange: (Float, Float) -> Unit
) = HueSaturationSlider(modifier, hue, saturation, selectionRadius, onChange)
