/*
 * Shows a color picker inside a dialog and, on dismissal, hands the last picked color and its hex
 * string to onDismiss. The picker writes each change into two remembered states. The dismiss
 * lambda reads those states when it runs rather than capturing their values, so it always sees the
 * latest pick.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
fun ColorPickerDialogContent7(
    modifier: Modifier = Modifier,
    initialColor: Color,
    selectionRadius: Dp = 8.dp,
    dialogBackgroundColor: Color = Color.White,
    dialogShape: Shape = RoundedCornerShape(5.dp),
    onDismiss: (Color, String) -> Unit
) {
    val colorValue = remember { mutableStateOf(initialColor.copy()) }
    // Seeded from the initial color, so a hex string exists even before the picker reports its
    // first change.
    val hex = remember { mutableStateOf(ColorToHsl.toHexArgb(colorValue.value)) }

    // The keyed states keep the same identity across recompositions, so only a new onDismiss
    // rebuilds this lambda.
    val dismissAction = remember(onDismiss, colorValue, hex) {
        { onDismiss(colorValue.value, hex.value) }
    }

    Dialog(onDismissRequest = dismissAction) {
        Box(modifier = modifier.background(dialogBackgroundColor, dialogShape)) {
            ColorPickerLayout(
                selectionRadius = selectionRadius,
                initialColor = initialColor,
                onColorChange = { color, hexValue ->
                    colorValue.value = color
                    hex.value = hexValue
                }
            )
        }
    }
}
