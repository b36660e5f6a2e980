/*
 * Captures a modifier, a color, a gradient state and a brush callback, and when invoked as a
 * composable passes them unchanged to ColorSwatch.GradientColorPicker.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class GradientColorPickerContent3(
    private val modifier: Modifier,
    private val color: Long,
    private val gradientColorState: ComposeColor,
    private val onBrushChange: (BrushSet) -> Unit,
) {
    @Composable
    operator fun invoke() {
        ColorSwatch.GradientColorPicker(
            modifier = modifier,
            color = color,
            gradientColorState = gradientColorState,
            onBrushChange = onBrushChange,
        )
    }
}
