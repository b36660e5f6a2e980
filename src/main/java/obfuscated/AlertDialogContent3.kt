/*
 * Holds every setting of an alert dialog and, when invoked as a composable, passes them to
 * AlertDialog, so one stored object can rebuild the same dialog later.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class AlertDialogContent3(
    private val onDismissRequest: () -> Unit,
    private val confirmButton: @Composable () -> Unit,
    private val modifier: Modifier,
    private val dismissButton: @Composable () -> Unit,
    private val icon: @Composable () -> Unit,
    private val title: @Composable () -> Unit,
    private val text: @Composable () -> Unit,
    private val shape: Shape,
    private val containerColor: Color,
    private val iconContentColor: Color,
    private val titleContentColor: Color,
    private val textContentColor: Color,
    private val tonalElevation: Dp,
    private val properties: DialogProperties
) : PreviewParameterProvider2 {

    @Composable
    override operator fun invoke() {
        // Arguments are passed by name, so their order here does not matter; each constructor
        // field goes to the AlertDialog parameter of the same name, with none defaulted or
        // changed.
        AlertDialog(
            modifier = modifier,
            titleContentColor = titleContentColor,
            dismissButton = dismissButton,
            icon = icon,
            iconContentColor = iconContentColor,
            text = text,
            textContentColor = textContentColor,
            confirmButton = confirmButton,
            containerColor = containerColor,
            onDismissRequest = onDismissRequest,
            properties = properties,
            shape = shape,
            title = title,
            tonalElevation = tonalElevation
        )
    }

}
