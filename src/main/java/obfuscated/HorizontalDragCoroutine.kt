/*
 * Handles one horizontal drag gesture in a pointer-input scope. It waits for a press, then for
 * horizontal movement beyond touch slop, then reports a start position and every horizontal delta,
 * and finally either an end or a cancel.
 */
package obfuscated

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalPointerSlopOrCancellation
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

private class HorizontalDragCoroutine(
    private val onDragStart: (offset: Offset) -> Unit,
    private val onHorizontalDrag: (change: PointerInputChange, dragAmount: Float) -> Unit,
    private val onDragEnd: () -> Unit,
    private val onDragCancel: () -> Unit,
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        val down = awaitFirstDown(requireUnconsumed = false)
        var overSlop = 0f

        // The change that crosses slop is consumed and its overshoot is kept. A null result, from
        // a lift or cancellation before slop, returns with no callbacks at all.
        val drag = awaitHorizontalPointerSlopOrCancellation(down.id, down.type) { change, over ->
            change.consume()
            overSlop = over
        } ?: return

        onDragStart(drag.position)
        // The overshoot is sent as the first delta so that movement past slop is not lost.
        onHorizontalDrag(drag, overSlop)
        // horizontalDrag returns true when the pointer lifts normally and false when the drag is
        // cancelled, which picks the end or the cancel callback.
        if (horizontalDrag(drag.id) { change -> onHorizontalDrag(change, change.positionChange().x) }) {
            onDragEnd()
        } else {
            onDragCancel()
        }
    }
}
