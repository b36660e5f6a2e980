/*
 * Handles one tooltip gesture: a touch or stylus long press shows the tooltip, and the next
 * pointer event is consumed.
 */
package obfuscated

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun AwaitPointerEventScope.TooltipGestureContinuation(
    coroutineScope: CoroutineScope,
    tooltipState: PopupController2
) {
    val pass = PointerEventPass.Initial
    // requireUnconsumed = false lets the press count even when another handler has already
    // consumed it.
    val inputType = awaitFirstDown(requireUnconsumed = false).type
    // Mouse and other pointer types end the gesture without showing anything.
    if (inputType != PointerType.Touch && inputType != PointerType.Stylus) return
    val event = awaitLongPress(pass)
    if (event is PointerTimeout){
        // Showing is launched in the given scope, so pointer handling goes on without waiting for
        // show.
        coroutineScope.launch {
            tooltipState.show()
        }
        val changes = awaitPointerEvent(pass).changes
        // Consuming every change stops later handlers from acting on this event after a long
        // press.
        for (i in changes.indices) {
            changes[i].consume()
        }
    }
}
