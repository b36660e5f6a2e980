/*
 * Pointer input handler that, when invoked inside a PointerInputScope, passes that scope and the
 * stored gesture target to CoroutineRunner2.runCoroutine.
 */
package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SuspendPointerHandler(
    @JvmField val suspendHandler: PointerGestureTarget
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        CoroutineRunner2.runCoroutine(this, suspendHandler)
    }
}
