/*
 * Builds a pointer-input coroutine body that handles every gesture on the range slider. For each
 * gesture it creates a fresh drag handler from the slider state, the logic and the outer scope,
 * then waits for that drag.
 */
package obfuscated

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.material3.RangeSliderState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal fun PointerInputScope.rangeSliderPressDrag(
    state: RangeSliderState,
    rangeSliderLogic: RangeSliderLogic,
): suspend CoroutineScope.() -> Unit = {
    val scope = this
    awaitEachGesture {
        val dragHandler = RangeSliderDragHandler(state, rangeSliderLogic, scope)
        dragHandler.awaitDrag()
    }
}
