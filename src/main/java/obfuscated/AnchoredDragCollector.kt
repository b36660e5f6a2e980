/*
 * Runs a caller's drag block against the drag scope of an AnchoredDragState, as a three-argument
 * suspending lambda. invoke ignores the scrollable and anchor arguments, builds a fresh instance
 * bound to the given continuation and starts it. invokeSuspend passes COROUTINE_SUSPENDED through
 * so that the caller suspends.
 */
package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@SuspendFunctionMarker(c = "androidx.compose.material.AnchoredDraggableState\$draggableState\$1\$drag\$2", f = "AnchoredDraggable.kt", l = [283], m = "invokeSuspend")
@AnnotationD
internal class AnchoredDragCollector(
    val state: AnchoredDragState,
    val `$block`: TwoArgFunction<AnchoredDragReceiver, Continuation<in Unit>, Any?>,
    completion: Continuation<*>?
) : CoroutineLambda(3, completion),
    Function3<OffsetScrollable, SwipeAnchorState2<Any>, Continuation<in Unit>, Any?> {
    override fun invoke(p1: OffsetScrollable, p2: SwipeAnchorState2<Any>, p3: Continuation<in Unit>): Any? {
        return AnchoredDragCollector(state, `$block`, p3).invokeSuspend(Unit)
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun invokeSuspend(value: Any?): Any? {
        Result<Any?>(value).getOrThrow()
        // When resumed after a suspension, dragLabel is already 1, so the block is not run again
        // and Unit is returned.
        if (dragLabel == 1) {
            return Unit
        }
        dragLabel = 1
        val result = `$block`.invoke(state.dragScope, this)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    private var dragLabel = 0
}
