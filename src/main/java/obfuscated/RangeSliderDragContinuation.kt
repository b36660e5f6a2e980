/*
 * Suspend function object that captures the range slider logic, a shared reference flag for
 * whether the start thumb is being dragged, and an interaction finisher, and receives the drag
 * coroutine's scope when invoked.
 */
package obfuscated

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine launched by the range slider's press-drag modifier.
 */
internal class RangeSliderDragContinuation(
    private val rangeSliderLogic: RangeSliderLogic,
    private val draggingStart: Ref.BooleanRef,
    private val finishInteraction: InteractionFinisher
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val logic = rangeSliderLogic
        val isDraggingStart = draggingStart.element
        throw NullPointerException()
    }
}
