/*
 * Picks the snackbar layout: the action goes on its own line only when requested and an action
 * exists; otherwise the inline layout gets every argument, with an action that may be null.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
private fun ActionContentLambda(
    actionOnNewLine: Boolean,
    action: (@Composable () -> Unit)?,
    content: @Composable () -> Unit,
    dismissAction: (@Composable () -> Unit)?,
    actionTextStyle: TextStyle,
    actionContentColor: Color,
    dismissActionContentColor: Color
) {
    // The null check lets action pass as non-null to the new-line layout; without an action,
    // actionOnNewLine is ignored.
    if (actionOnNewLine && action != null) {
        NewLineActionSnackbar(
            content = content,
            action = action,
            dismissAction = dismissAction,
            actionTextStyle = actionTextStyle,
            actionContentColor = actionContentColor,
            dismissActionContentColor = dismissActionContentColor
        )
    } else {
        InlineActionSnackbar(
            content = content,
            action = action,
            dismissAction = dismissAction,
            dismissActionContentColor = dismissActionContentColor,
            actionContentColor = actionContentColor,
            actionTextStyle = actionTextStyle,
        )
    }
}
