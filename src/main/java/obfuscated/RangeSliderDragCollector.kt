package obfuscated

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Passes [finishInteraction] to the logic of the thumb that was dragged,
 * the start thumb if [draggingStart] is set, otherwise the end thumb.
 */
private suspend fun CoroutineScope.finishDrag(
    rangeSliderLogic: RangeSliderLogic,
    draggingStart: Ref.BooleanRef,
    finishInteraction: Interaction
) {
    // The flag picks which thumb's logic receives the finishing interaction.
    val logic = if (draggingStart.element) rangeSliderLogic.startThumbLogic else rangeSliderLogic.endThumbLogic
    logic.drag(finishInteraction)
}
