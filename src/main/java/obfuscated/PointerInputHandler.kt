/*
 * Pointer input handler that starts tap detection on its scope, passing SharedLambda(29) as the
 * tap callback.
 */
package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class PointerInputHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        TapGestureHelpers.detectTaps(this, onTap = SharedLambda(29))
    }
}
