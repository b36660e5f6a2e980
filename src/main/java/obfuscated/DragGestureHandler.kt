/*
 * Pointer input handler that runs detectGestures with a GestureCallbacks built from its timeout,
 * its start and end callbacks and its drag state.
 */
package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private class DragGestureHandler(
    val gestureTimeout: Long,
    val onStart: () -> Unit,
    val onEnd: () -> Unit,
    val dragState: DragState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectGestures(onGesture = GestureCallbacks(gestureTimeout, onStart, onEnd, dragState, 2))
    }
}
