/*
 * Animates the slider from current to target at the release velocity, inside an exclusive drag at
 * default priority. onValueChangeFinished runs only after the animation ends, so it is skipped if
 * the drag is cancelled.
 */
package obfuscated

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DraggableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sliderGestureEndCoroutine(
    draggableState: DraggableState,
    current: Float,
    target: Float,
    velocity: Float,
    onValueChangeFinished: (() -> Unit)?
) {
    draggableState.drag(MutatePriority.Default) {
        animateDragTo(current, target, velocity)
    }
    onValueChangeFinished?.invoke()
}
