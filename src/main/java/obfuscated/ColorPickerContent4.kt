/*
 * Builds a composable lambda that renders a ProgressSlider with the given modifier, hue,
 * saturation and selection radius, handing onChange through unchanged so the caller receives each
 * new pair of values.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private fun ColorPickerContent4(
    modifier: Modifier,
    hue: Float,
    saturation: Float,
    selectionRadius: Float,
    onChange: (Float, Float) -> Unit
): @Composable () -> Unit = {
    ProgressSlider(
        modifier = modifier,
        hue = hue,
        saturation = saturation,
        selectionRadius = selectionRadius,
        onChange = onChange
    )
}
