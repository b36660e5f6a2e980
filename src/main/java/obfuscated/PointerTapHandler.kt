/*
 * Pointer input handler that runs tap gesture detection. It passes null for two callbacks and a
 * NoopStateFactory as the last argument.
 */
package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerTapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        TapGestureHelpers.detectTapGestures(this, null, null, NoopStateFactory(24))
    }
}
