package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler

@GeneratedMarker
internal class PointerGestureHandler2(@JvmField val gestureHandler: GestureController) :
    PointerInputEventHandler {
    /**
     * Every event is forwarded with the second argument fixed to false.
     */
    override suspend fun invoke(event: PointerInputChange) {
        gestureHandler.detectGestures(event, false)
    }
}
