/*
 * Provides a pointer-input event handler whose invoke runs as a suspending extension on
 * PointerInputScope.
 */
package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class
PointerInputHandlerStub : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        throw NullPointerException()
    }
}
