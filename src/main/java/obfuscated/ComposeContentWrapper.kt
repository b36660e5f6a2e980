/*
 * Renders the given composable content inside a TextBlock styled with the body1 style of the
 * supplied typography.
 */
package obfuscated

import androidx.compose.runtime.Composable

private class ComposeContentWrapper(
    val state: Typography,
    val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TextBlock(
            textStyle = state.body1,
            content = { content() },
        )
    }
}
