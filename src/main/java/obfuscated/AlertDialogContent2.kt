/*
 * Builds an alert dialog by passing its optional icon, title and text slots, shape, colors and
 * elevation straight to DialogContentLayout, with the dismiss and confirm buttons composed
 * together through DialogButtons.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
internal fun AlertDialogContent2(
    icon: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    text: @Composable (() -> Unit)?,
    shape: Shape,
    containerColor: Color,
    tonalElevation: Dp,
    iconContentColor: Color,
    titleContentColor: Color,
    textContentColor: Color,
    dismissButton: @Composable (() -> Unit)?,
    confirmButton: @Composable () -> Unit,
) {
    // The button container color comes from the primary theme token instead of a parameter, and
    // iconContentColor doubles as the layout's general content color.
    DialogContentLayout(
        buttons = {
            DialogButtons(dismissButton, confirmButton)
        },
        buttonContainerColor = SchemeColors.tokenColor(TokenDefaults.primaryColor),
        containerColor = containerColor,
        contentColor = iconContentColor,
        icon = icon,
        shape = shape,
        text = text,
        title = title,
        titleContentColor = titleContentColor,
        textContentColor = textContentColor,
        tonalElevation = tonalElevation,
    )
}
