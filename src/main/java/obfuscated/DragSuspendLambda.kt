/*
 * Bundles a DefaultDraggable2DState receiver, a MutatePriority and a Drag2DScope suspend block
 * into one object.
 */
package obfuscated

internal class DragSuspendLambda(
    private val receiver: DefaultDraggable2DState,
    private val dragPriority: MutatePriority,
    private val block: suspend Drag2DScope.() -> Unit
) {

    suspend fun invokeSuspend() {
        throw NullPointerException()
    }
}
