/*
 * Composable body of a snackbar. It resolves the message and action text styles from
 * SnackbarTokens and lays out the content, the action and the optional dismiss action through
 * ActionContentLambda. The message style is provided as LocalTextStyle for everything inside. The
 * action style and both content colors are passed explicitly as arguments.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

internal class SnackbarLayoutContent(
    private val actionOnNewLine: Boolean,
    private val action: @Composable () -> Unit,
    private val content: @Composable () -> Unit,
    private val dismissAction: @Composable (() -> Unit)?,
    private val actionContentColor: Color,
    private val dismissActionContentColor: Color,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        val textStyle = resolveTextStyle(SnackbarTokens.messageFont)
        val actionTextStyle = resolveTextStyle(SnackbarTokens.actionFont)
        // actionTextStyle is resolved outside the provider and handed down as an argument, so the
        // action can use a style that differs from the LocalTextStyle set here.
        CompositionLocalProvider(LocalTextStyle provides textStyle) {
            ActionContentLambda(
                actionOnNewLine = actionOnNewLine,
                action = action,
                content = content,
                dismissAction = dismissAction,
                actionTextStyle = actionTextStyle,
                actionContentColor = actionContentColor,
                dismissActionContentColor = dismissActionContentColor,
            )
        }
    }
}
