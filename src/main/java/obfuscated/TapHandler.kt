/*
 * Turns a plain callback into a pointer input handler that runs it on each detected tap. Only
 * onTap is given, so press, long-press and double-tap get no handlers.
 */
package obfuscated

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapHandler(val onTap: () -> Unit) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { onTap() })
    }
}
