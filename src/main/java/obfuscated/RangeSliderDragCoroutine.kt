/*
 * Handles range slider gestures. Each press picks the start or the end thumb and emits drag start
 * and stop interactions to that thumb's source. It then consumes the drag and reports that the
 * value change finished.
 */
package obfuscated

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.RangeSliderState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun PointerInputScope.rangeSliderDrag(
    rangeSliderState: RangeSliderState,
    startInteractionSource: MutableInteractionSource,
    endInteractionSource: MutableInteractionSource,
) {
    val rangeSliderLogic = RangeSliderLogic(rangeSliderState, startInteractionSource, endInteractionSource)
    coroutineScope {
        awaitEachGesture {
            val initialPress = awaitFirstDown(requireUnconsumed = false)
            // A negative compareOffsets result for the press x picks the start thumb, and zero or
            // positive picks the end thumb.
            val draggingStart = rangeSliderLogic.compareOffsets(initialPress.position.x) < 0
            val interaction = DragInteraction.Start()
            launch { rangeSliderLogic.activeInteraction(draggingStart).emit(interaction) }
            // Consumes every change until the pointer lifts, so other handlers don't act on this
            // drag.
            drag(initialPress.id) { changed ->
                changed.consume()
            }
            launch { rangeSliderLogic.activeInteraction(draggingStart).emit(DragInteraction.Stop(interaction)) }
            rangeSliderState.onValueChangeFinished?.invoke()
        }
    }
}
