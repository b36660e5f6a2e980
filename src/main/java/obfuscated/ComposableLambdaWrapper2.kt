/*
 * Composable content lambda that shows the state's screenState through showStateContent, passing
 * onEvent and a remembered inner lambda built from the same state and onEvent.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ComposableLambdaWrapper2(
    val state: ContentState,
    val onEvent: Function1<*, *>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the masked change flags equal 2 and the composer reports skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val state = state
            val screenState = state.screenState
            val onEvent = onEvent
            showStateContent(
                screenState,
                false,
                onEvent,
                null,
                ComposableLambdas.rememberLambda(738920196, composer, ComposeRootContent(state, onEvent)),
                composer,
                24576,
                10
            )
        }
    }
}
