/*
 * On each invocation, runs a CursorHandleGestureCollector, built from the pointer scope and the
 * selection state, inside coroutineScope. The handler therefore suspends until it and any children
 * finish.
 */
package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

@GeneratedMarker
internal class PointerInputHandler4(
    val gestureHandler: TextFieldSelectionState
) : PointerInputEventHandler {

    override suspend operator fun PointerInputScope.invoke() {
        coroutineScope(CursorHandleGestureCollector(this, gestureHandler))
    }
}
