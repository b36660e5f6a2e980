/*
 * Composable wrapper that passes the text, action and dismiss slots, plus their style and colors,
 * unchanged to SnackbarLayout.TextWithActions.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
private fun ActionSnackbarContent(
    text: @Composable () -> Unit,
    action: @Composable () -> Unit,
    dismissAction: @Composable () -> Unit,
    actionTextStyle: SnackbarTextStyle,
    actionTextColor: Long,
    dismissActionColor: Long
) {
    SnackbarLayout.TextWithActions(text, action, dismissAction, actionTextStyle, actionTextColor, dismissActionColor)
}
