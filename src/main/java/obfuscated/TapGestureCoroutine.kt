/*
 * Handles one tap gesture. It launches a press dispatcher for pressScope, waits for the first
 * down, then waits for an up or a cancellation on the Main pass. Each outcome goes to launchAction
 * together with that dispatcher, and onTap fires only when an up event arrives.
 */
package obfuscated

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

private suspend fun AwaitPointerEventScope.tapGestureCoroutine(
    coroutineScope: CoroutineScope,
    onPress: suspend PressGestureScope.(Offset) -> Unit,
    onTap: ((Offset) -> Unit)?,
    pressScope: PressScope
) {
    // The flag decides whether the dispatcher runs at once, up to its first suspension, or is
    // scheduled normally.
    val pressDispatcher = coroutineScope.launch(
        start = if (DebugFlags2.startUndispatched) CoroutineStart.UNDISPATCHED else CoroutineStart.DEFAULT,
        block = PressDispatcher(pressScope)
    )
    awaitFirstDown().also { downPress ->
        downPress.consume()
        // The down is consumed before onPress is checked, so it is consumed even when no press
        // callback is set.
        if (onPress !== NoPressGesture) {
            launchAction(
                coroutineScope,
                pressDispatcher,
                PressReleaseAction(onPress, pressScope, downPress)
            )
        }
    }.run {
        val up = waitForUpOrCancellation(PointerEventPass.Main)
        // A null result means the gesture was cancelled, for example because it was consumed
        // elsewhere or the pointer left the bounds; the TapPressCoroutine action then runs and
        // onTap is skipped.
        if (up == null) {
            launchAction(
                coroutineScope,
                pressDispatcher,
                TapPressCoroutine(pressScope)
            )
        } else {
            up.consume()
            launchAction(
                coroutineScope,
                pressDispatcher,
                ReleasePressAction(pressScope)
            )
            // onTap runs after the release action is launched and receives the position of the up
            // event.
            onTap?.invoke(up.position)
        }
    }
}
