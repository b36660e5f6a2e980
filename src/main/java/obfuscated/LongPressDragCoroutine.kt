/*
 * Forwards drag gestures that begin after a long press to a GestureListener: first the start
 * position, then each drag delta, then a stop or cancel.
 */
package obfuscated

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.runLongPressDrag(
    onGesture: GestureListener
) {
    detectDragGesturesAfterLongPress(
        onDragStart = { down -> onGesture.onStart(down) },
        onDragEnd = { onGesture.onStop() },
        onDragCancel = { onGesture.onCancel() },
        onDrag = { _, dragAmount -> onGesture.onDrag(dragAmount) }
    )
}
