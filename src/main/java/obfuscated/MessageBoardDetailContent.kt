/*
 * Draws the message board detail screen inside a Box tagged for UI tests and anchored top-start.
 * The state's status goes to ErrorDialogs.showStateContent with onClick as the reload intent and a
 * shared singleton as the dismiss intent. The body is MessageBoardDetailBody, wrapped as a
 * composable lambda.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Retained
internal class MessageBoardDetailContent(
    val state: MessageBoardDetailState,
    val onClick: (MessageBoardDetailIntent) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        androidx.compose.foundation.layout.Box(
            Modifier.testTag("message board detail root"),
            Alignment.TopStart,
        ) {
            // The same onClick reaches both the reload path and the body, so every intent from
            // this screen goes to one handler.
            ErrorDialogs.showStateContent(
                status = state.status,
                reloadDataIntent = onClick,
                dismissErrorIntent = MessageBoardDetailSingletons.sharedContent,
                contentContent = composableLambda(
                    currentComposer,
                    -313508446,
                    true,
                    MessageBoardDetailBody(state, onClick),
                ),
            )
        }
    }
}
