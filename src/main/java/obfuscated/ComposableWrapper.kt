/*
 * Turns a composable lambda into a no-argument function that is always called with one fixed
 * ScreenState.
 */
package obfuscated

import androidx.compose.runtime.Composable

class ComposableWrapper(val content: ComposableLambda, val state: ScreenState) :
    Function0<Unit> {
    @Composable
    override fun invoke() {
        content.invoke(state)
    }
}
