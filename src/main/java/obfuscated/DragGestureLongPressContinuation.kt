/*
 * Detects a drag that starts only after a long press and reports it through four callbacks. The
 * function waits for a first down, then for a long press on that pointer, then follows the same
 * pointer with drag until it is released or cancelled.
 */
package obfuscated

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import kotlinx.coroutines.CancellationException

internal suspend fun AwaitPointerEventScope.detectDragGesturesAfterLongPress(
    onDragStart: (Offset) -> Unit,
    onDragEnd: () -> Unit,
    onDragCancel: () -> Unit,
    onDrag: (PointerInputChange, Offset) -> Unit
) {
    try {
        // requireUnconsumed = false lets a down that another handler already consumed still start
        // the gesture.
        val down = awaitFirstDown(requireUnconsumed = false)
        // If the pointer is lifted or cancelled before the long press completes, the function
        // returns and no callback runs.
        val longPress = awaitLongPressOrCancellation(down.id) ?: return
        onDragStart.invoke(longPress.position)
        // Each move reports the change and its delta; a position of (30,40) after a previous
        // (10,10) gives (20,30).
        val overallDragSucceeded = drag(
            pointerId = longPress.id,
            onDrag = { onDrag(it, it.position - it.previousPosition) },
        )
        if (overallDragSucceeded) {
            // The up events are consumed so that later handlers see the release as already
            // handled.
            currentEvent.changes
                .forEach { if (it.changedToUp()) it.consume() }
            onDragEnd()
        } else {
            onDragCancel()
        }
    } catch (c: CancellationException) {
        onDragCancel()
        throw c
    }
}
