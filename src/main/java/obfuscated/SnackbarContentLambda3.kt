/*
 * Stacks the snackbar text above a row that holds the optional action and dismiss action. Each of
 * these is drawn under its own content color.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
internal fun ActionSnackbarLayout(
    text: @Composable () -> Unit,
    action: (@Composable () -> Unit)?,
    dismissAction: (@Composable () -> Unit)?,
    actionTextStyle: TextStyle,
    actionContentColor: Color,
    dismissActionContentColor: Color
) {
    Column {
        text()
        Row {
            if (action != null) {
                // The action gets both its color and actionTextStyle, while the dismiss action
                // gets only its color and keeps the surrounding text style.
                ProvideScaledContentColor(actionContentColor) {
                    ProvideTheme(actionTextStyle) {
                        action()
                    }
                }
            }
            if (dismissAction != null) {
                ProvideScaledContentColor(dismissActionContentColor) {
                    dismissAction()
                }
            }
        }
    }
}
