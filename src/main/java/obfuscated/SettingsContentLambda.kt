/*
 * Composable lambda that shows state-dependent communication settings content. The same click
 * handler serves as the dismiss action and also goes into the content lambda, along with the state
 * and colours.
 */
package obfuscated

import androidx.compose.runtime.Composer

class SettingsContentLambda(
    val onClick: (Any?) -> Unit,
    val state: CommunicationSettingsState,
    val colors: ContentState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ErrorDialogs.showStateContent(
            state = state.state,
            onDismiss = onClick,
            confirmButton = ComposableSingletons1.lambda1,
            content = ContentLambda61(
                onClick = onClick,
                state = state,
                colors = colors,
            ),
        )
    }
}
