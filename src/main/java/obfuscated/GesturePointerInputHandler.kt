/*
 * Runs pointer input for a gesture controller. Each invocation wraps the controller and the
 * current PointerInputScope in a PointerGestureBlock and passes it to Gw1.c.
 */
package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private class GesturePointerInputHandler(
    private val gestureController: PointerGestureController,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        Gw1.c(
            PointerGestureBlock(
                gestureController,
                this
            )
        )
    }
}
