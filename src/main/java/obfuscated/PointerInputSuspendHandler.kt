/*
 * A pointer input handler that runs a PointerInputBlock for the drag scope through
 * CoroutineScopes.runUndispatched, passing two null arguments.
 */
package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler

internal class PointerInputSuspendHandler : PointerInputEventHandler {
    override suspend fun DragGestureScope.invoke() {
        CoroutineScopes.runUndispatched(PointerInputBlock(this, null, null))
    }
}
