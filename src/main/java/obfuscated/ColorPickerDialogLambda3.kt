/*
 * Shows a color picker in a dialog and keeps the working color and its HSL form in remembered
 * state. Both states go to the dialog content and, with onDismiss, to ColorPickerDismissAction.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ColorPickerDialog(
    modifier: Modifier = Modifier,
    initialColor: Long,
    selectionRadius: Float = 8f,
    dialogBackgroundColor: Long = ColorValue.backgroundDefault,
    dialogShape: ShapeSpec = UI.roundedShape(5),
    onDismiss: (ColorValue, String) -> Unit
) {
    // The initial color is read only on the first composition, so a later initialColor does not
    // reset the picker's current color.
    val currentColor = remember { mutableStateOf(ColorValue(ColorValue.copyWithDefaults(initialColor, 0f, 15))) }
    // The HSL state comes from the color's starting value and is not recomputed here when
    // currentColor changes.
    val currentHsl = remember { mutableStateOf(ColorToHsl.fromColor(currentColor.value.value)) }

    DialogHost(
        remember(onDismiss, currentColor, currentHsl) {
            ColorPickerDismissAction(onDismiss, currentColor, currentHsl)
        }
    ) {
        ColorPickerDialogContent3(
            modifier = modifier,
            dialogShape = dialogShape,
            dialogBackgroundColor = dialogBackgroundColor,
            selectionRadius = selectionRadius,
            initialColor = initialColor,
            currentColor = currentColor,
            currentHsl = currentHsl
        )
    }
}
