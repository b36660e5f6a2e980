package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Color picker dialog with Compose Dialog.
 *
 * @param modifier Optional modifier for the dialog content.
 * @param initialColor The initial color value for the picker.
 * @param selectionRadius The radius of the color selection.
 * @param dialogBackgroundColor The background color of the dialog.
 * @param dialogShape The shape of the dialog.
 * @param onDismiss Callback when the dialog is dismissed.
 */
@Composable
internal fun ColorPickerDialogContent6(
    modifier: Modifier = Modifier,
    initialColor: Long,
    selectionRadius: Float = 8f,
    dialogBackgroundColor: Long = ColorValue.White.value,
    dialogShape: Shape = RoundedCornerShape(5.dp),
    onDismiss: (ColorValue, String) -> Unit
) {
    // Initialize state based on provided initialColor
    val colorState = remember { mutableStateOf(ColorValue(initialColor).copy()) }
    // State for the hex string input
    val hexCodeState = remember { mutableStateOf(ColorHexFormatter.toHexArgb(colorState.value.value)) }

    // Keyed on the callback and both state holders. The lambda reads the states only at dismiss
    // time, so it reports the latest color and hex text. These are passed separately and are not
    // reconciled here.
    val onDismissRequest = remember(onDismiss, colorState, hexCodeState) {
        { onDismiss(colorState.value, hexCodeState.value) }
    }

    // The background colour and shape are applied to the picker content through the caller's
    // modifier.
    BasicDialog(
        onDismissRequest = onDismissRequest,
        content = {
            ColorPickerComposable(
                modifier = modifier.background(ColorValue(dialogBackgroundColor), dialogShape),
                colorState = colorState,
                hexCodeState = hexCodeState,
                selectionRadius = selectionRadius,
            )
        }
    )
}
