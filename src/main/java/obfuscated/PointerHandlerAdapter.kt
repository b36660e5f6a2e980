/*
 * Adapts a gesture owner to Compose pointer input by running a gesture loop in which the owner
 * tracks gestures in this scope with the given callback.
 */
package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private class PointerHandlerAdapter(
    val owner: GestureOwner,
    val callback: ClearSelectionCoroutine
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        runGestureLoop {
            owner.trackGesture(this, callback)
        }
    }
}
