/*
 * Shows a color picker inside a dialog. The working color and its HSL form live in remembered
 * state, and both are handed to the inner content to edit. Closing the dialog reports whatever
 * color that state holds at that moment.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ColorPickerDialogContent(
    modifier: Modifier = Modifier,
    initialColor: ColorValue,
    selectionRadius: Float = 8f,
    dialogBackgroundColor: ColorValue = ColorValue.Background,
    dialogShape: SurfaceShape = roundedShape(5),
    onDismiss: (color: ColorValue, colorName: String) -> Unit
) {
    val color = remember { mutableStateOf(initialColor.copy()) }
    val hsl = remember { mutableStateOf(ColorConversions.toHsl(color.value)) }
    // The lambda is rebuilt only when onDismiss or a state holder changes, so the dialog keeps
    // receiving a stable callback.
    val onDismissRequest = remember(onDismiss, color, hsl) {
        {
            // The name argument is always an empty string.
            onDismiss(color.value, "")
        }
    }

    AppDialog(onDismissRequest = onDismissRequest) {
        ColorPickerDialogContentImpl(
            modifier = modifier,
            dialogShape = dialogShape,
            dialogBackgroundColor = dialogBackgroundColor,
            selectionRadius = selectionRadius,
            initialColor = initialColor,
            color = color,
            hsl = hsl
        )
    }

}
