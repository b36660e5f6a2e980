/*
 * Pointer input handler that runs TapGestureHelpers.detectPressGestures in its PointerInputScope.
 * It passes null for the first two arguments and a TapGestureCallback built from block and
 * pointerState.
 */
package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SuspendingPointerInputHandler(
    val block: () -> Unit,
    val pointerState: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        TapGestureHelpers.detectPressGestures(
            this, null, null,
            TapGestureCallback(block, pointerState)
        )
    }
}
