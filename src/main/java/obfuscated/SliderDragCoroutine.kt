/*
 * Runs a slider drag block through the owner's mutex at the given priority, with the dragging flag
 * raised while the block runs.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal class SliderDragCoroutine(
    private val owner: SliderDraggableState,
    private val dragPriority: MutatePriority,
    private val block: suspend DragScope.() -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is set before the mutex is acquired.
        owner.dragging.value = true
        owner.mutex.mutateWith(owner.dragScope, dragPriority, block)
        owner.dragging.value = false
    }
}
