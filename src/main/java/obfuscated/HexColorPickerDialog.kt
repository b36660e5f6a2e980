/*
 * Shows a color picker dialog that keeps its color and hex text in remembered state.
 * ColorDialogContent shares that state, and both values are reported to onDismiss when the dialog
 * is dismissed.
 */
package obfuscated

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
fun HexColorPickerDialog(
    modifier: Modifier = Modifier,
    initialColor: Long,
    dialogBackgroundColor: Long = ColorValue.Default,
    dialogShape: Shape = RoundedCornerShape(5),
    onDismiss: (ColorValue, String) -> Unit,
) {
    val localModifier = modifier

    // remember keeps the color across recompositions, so later changes to initialColor are
    // ignored.
    val color = remember {
        mutableStateOf(ColorValue(initialColor))
    }

    val hex = remember {
        // The hex text is computed once from the initial color, and nothing here derives it again
        // when the color changes.
        mutableStateOf(ColorToHsl.toHexArgb(color.value.value))
    }

    BasicDialog(
        onDismissRequest = { onDismiss(color.value, hex.value) }
    ) {
        ColorDialogContent(
            modifier = localModifier,
            dialogShape = dialogShape,
            dialogBackgroundColor = dialogBackgroundColor,
            color = color,
            hexString = hex
        )
    }
}
