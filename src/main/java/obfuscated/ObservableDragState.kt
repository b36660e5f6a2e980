/*
 * Scroll behavior driven by dragging. The scroll function runs its block without dispatch through
 * a DragScrollBlock built with the given priority.
 */
package obfuscated

import androidx.compose.runtime.C

// Drag state that passes each raw delta to [onDeltaChanged].
internal class ObservableDragState(
    val onDeltaChanged: (Float) -> Float
) : ScrollBehavior {
    val dragScope: DragScopeImpl = DragScopeImpl(this)
    val mutex: MutationQueue = MutationQueue()

    val isDraggingState = C.g(false)
    val isPressedState = C.g(false)
    val isFlingingState = C.g(false)

    /**
     * Progress mirrors only the dragging state; the pressed and flinging states do not affect it.
     */
    override val isScrollInProgress: Boolean
        get() = isDraggingState.value

    override suspend fun scroll(id: MutationPriority, block: suspend DragScopeImpl.() -> Unit) {
        CoroutineScopes.runUndispatched(DragScrollBlock(this, id, block, null))
    }

    /**
     * The returned float comes straight from onDeltaChanged, with no clamping here.
     */
    override fun dispatchRawDelta(delta: Float): Float {
        return onDeltaChanged(delta)
    }
}
