/*
 * Runs a drag block through the draggable state's mutation queue at the given priority, under the
 * state's owner.
 */
package obfuscated

internal suspend fun dragWithPriority(state: DefaultDraggableState, dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) {
    state.mutationQueue.mutateWithValue(state.owner, dragPriority, block)
}
