/*
 * Shows a color selector whose changes are written into the given color and hex-string states
 * through one shared change listener.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
private fun ColorPickerContent7(
    selectionRadius: Float,
    initialColor: Long,
    colorState: ValueState<PickerColor>,
    hexString: ValueState<String>,
) {
    // Keyed on both states, so a new listener is built only when either state object is replaced.
    val colorPickerChange = remember(colorState, hexString) {
        ColorPickerChange(
            colorState = colorState,
            hexString = hexString,
        )
    }

    ColorSelector(
        modifier = Modifier,
        selectionRadius = selectionRadius,
        initialColor = initialColor,
        onChange = colorPickerChange,
    )
}
