/*
 * Shows an alert dialog whose body is AlertDialogLayout. AlertDialog supplies the window and the
 * dismissal handling, and the shape, elevation, colors, buttons and content pass through to the
 * layout unchanged. By default the platform's default dialog width is turned off.
 */
package obfuscated

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties

@Composable
fun AlertDialogLambda(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    shape: Shape = ComponentTokens2.shapeExtraLarge.toShape(),
    tonalElevation: Dp = DatePickerDefaults.Elevation,
    colors: DatePickerColors = DatePickerDefaults.colors(),
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    content: @Composable ColumnScope.() -> Unit,
) {
    // wrapContentHeight is appended to the caller's modifier, so the dialog is measured to the
    // height of its content.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier.wrapContentHeight(),
        properties = properties,
    ) {
        AlertDialogLayout(
            shape = shape,
            tonalElevation = tonalElevation,
            colors = colors,
            content = content,
            dismissButton = dismissButton,
            confirmButton = confirmButton
        )
    }
}
