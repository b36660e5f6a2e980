/*
 * Adapts a press-scope block into a pointer input handler by passing the input scope and the block
 * to detect.
 */
package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Classes

class TapHandlerAdapter(
    private val block: (PressScope) -> Unit,
): PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detect(this, block)
    }
}
