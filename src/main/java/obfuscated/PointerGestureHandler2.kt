package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

@GeneratedMarker
internal class PointerGestureHandler2(@JvmField val gestureHandler: GestureController) :
    PointerInputEventHandler {
    /**
     * The input scope is forwarded with the second argument fixed to false.
     */
    override suspend fun PointerInputScope.invoke() {
        gestureHandler.detectGestures(this, false)
    }
}
