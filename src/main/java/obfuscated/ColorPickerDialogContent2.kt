/*
 * Shows a modal dialog around a color picker body, keeping the chosen color and its hex text in
 * remembered state that the body receives and can update, then hands both current values to the
 * caller when the dialog is dismissed.
 */
package obfuscated

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
internal fun ColorPickerDialogContent2(
    modifier: Modifier = Modifier,
    initialColor: Color,
    selectionRadius: Dp = 8.dp,
    dialogBackgroundColor: Color = Color.f,
    dialogShape: Shape = RoundedCornerShape(5.dp),
    onDismiss: (color: Color, colorHex: String) -> Unit
) {
    // Both states survive recomposition; the hex text is derived once from the starting color and
    // is not recomputed here when the color changes.
    val selectedColor = remember { mutableStateOf(initialColor.copy()) }
    val selectedColorHex = remember { mutableStateOf(ColorHexConverter.toHex(selectedColor.value)) }

    Dialog(onDismissRequest = { onDismiss(selectedColor.value, selectedColorHex.value) }) {
        ColorPickerDialogBody(
            modifier = modifier,
            dialogShape = dialogShape,
            dialogBackgroundColor = dialogBackgroundColor,
            selectionRadius = selectionRadius,
            initialColor = initialColor,
            selectedColor = selectedColor,
            selectedColorHex = selectedColorHex
        )
    }
}
