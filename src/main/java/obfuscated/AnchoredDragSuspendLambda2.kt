/*
 * Wraps an anchored-drag state, a target value and a drag block as a one-argument suspend lambda.
 * Its label field selects the resume step in invokeSuspend.
 */
package obfuscated

import kotlin.coroutines.Continuation

internal class AnchoredDragTargetLambda(
  @JvmField internal val state: AnchoredDraggableState<Any?>,
  @JvmField internal val targetValue: Any?,
  @JvmField internal val block: suspend AnchoredDragScope.(DraggableAnchors<Any?>, Any?) -> Unit,
  continuation: Continuation<in Unit>?,
) : SuspendLambda(1, continuation), (Continuation<in Unit>) -> Any? {
    /**
     * Resume step read by invokeSuspend. It starts at 0, so the first call takes the 0 branch.
     */
    @JvmField
    internal var label: Int = 0

    /**
     * Builds a fresh instance bound to the given continuation instead of reusing this one, then
     * starts it with Unit as the first result.
     */
    override fun invoke(continuation: Continuation<in Unit>): Any? {
        AnchoredDragTargetLambda(state, targetValue, block, continuation).invokeSuspend(Unit)
        throw NullPointerException()
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (this.label) {
            0 -> {
                // throwOnFailure rethrows when the incoming result holds a failure.
                ResultKt.throwOnFailure(result)
                throw NullPointerException()
            }
            1 -> {
                ResultKt.throwOnFailure(result)
                throw NullPointerException()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
