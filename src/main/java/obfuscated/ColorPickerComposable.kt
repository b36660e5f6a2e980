/*
 * Composable that passes its modifier, hue, saturation, lightness, selection radius and change
 * callback unchanged to renderHslSlider and adds nothing else.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ColorPickerComposable(
    modifier: Modifier,
    hue: Float,
    saturation: Float,
    lightness: Float,
    selectionRadius: Float,
    onChange: (Float, Float) -> Unit,
) {
    renderHslSlider(modifier, hue, saturation, lightness, selectionRadius, onChange)
}
