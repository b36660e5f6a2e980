/*
 * A suspend lambda that calls ConstantTarget.runAnimations once on the captured transition state.
 * It completes with Unit whether that call returns at once or suspends and resumes later.
 */
package obfuscated

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@CoroutineDebugInfo(c = "androidx.compose.animation.core.SeekableTransitionState\$seekTo\$3\$1\$1", f = "Transition.kt", l = [507], m = "invokeSuspend")
internal class SeekToContinuation(internal val `$transitionState`: ConstantTarget<Any>, `$completion`: Continuation<*>?) : SuspendLambda(2, `$completion`), (CoroutineScope, Continuation<in Unit>) -> Any? {
    /**
     * Returns a new instance bound to completion over the same transition state; invoke starts
     * such a copy with Unit.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return SeekToContinuation(`$transitionState`, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<in Unit>): Any? {
        return (create(p1, p2) as SeekToContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        val transitionState = `$transitionState`
        // Label is set before the call, so that if the call suspends, the next resume takes the
        // label 1 branch and just returns Unit.
        this.label = 1
        if (ConstantTarget.runAnimations(transitionState, this) == COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    var label: Int = 0
}
