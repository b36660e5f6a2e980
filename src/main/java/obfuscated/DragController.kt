/*
 * Contract for a drag handler that exposes an offset and a state, and that can be attached to a
 * SwipeContinuation, detached and reset.
 */
package obfuscated

interface DragController {
    val offset: Float

    val state: DragState

    fun attach(swipeContinuation: SwipeContinuation)
    fun detach()
    fun reset()
}
