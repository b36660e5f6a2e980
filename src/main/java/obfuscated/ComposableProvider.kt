/*
 * Declares one composable function that takes a DragHandler and returns a ComposeResult.
 */
package obfuscated

import androidx.compose.runtime.Composable

@InterfaceMarker
interface ComposableProvider {

    @Composable
    fun compose(dispatcher: DragHandler): ComposeResult
}
