/*
 * Pointer input handler that, inside its DragGestureScope receiver, runs a GestureDispatchBlock
 * built from that scope, the held state and callback through CoroutineScopes.runUndispatched.
 */
package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler

private class PointerInputHandler3(private val state: GestureListener, private val callback: GestureCallback) : PointerInputEventHandler {
    override suspend fun DragGestureScope.invoke() {
        CoroutineScopes.runUndispatched(
            blocks = GestureDispatchBlock(
            scope = this,
            state = state,
            callback = callback
        )
        )
    }
}
