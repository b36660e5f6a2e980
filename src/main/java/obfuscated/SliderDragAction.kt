/*
 * Turns each pointer event into a horizontal drag step. It takes the x part of the pointer's
 * position delta and forwards it to the drag state together with the shared dragging-start flag.
 */
package obfuscated

import kotlin.jvm.functions.Function1

private class SliderDragAction(
    private val state: DragState,
    private val draggingStart: RefHolder.BooleanBox,
) : LambdaBase<Unit>(1), Function1<PointerEventHit, Unit> {
    override fun invoke(p1: PointerEventHit) {
        val f = ColorValueBox.x(PointerChanges.positionDelta(p1, false))
        // Read at each event, so a flag changed elsewhere takes effect on the next move.
        val value = draggingStart.element
        // A reversed slider moves against the pointer direction
        state.onDrag(if ((state.reverseDirection.value as Boolean)) -f else f, value)
    }
}
