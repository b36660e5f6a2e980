/*
 * Suspend lambda for a seekable transition. create copies targetState, oldTargetState, owner,
 * transition and fraction into a new instance, and invoke runs that instance. invokeSuspend passes
 * targetState to transition.l, and when transition.b is null it sets the LongValueState held in
 * transition.f to 0L.
 */
package obfuscated

@DebugMetadata(c = "androidx.compose.animation.core.SeekableTransitionState\$seekTo\$3\$1", f = "Transition.kt", l = [511], m = "invokeSuspend")
internal class SeekToTargetContinuation(
    private val targetState: Any?,
    private val oldTargetState: Any?,
    private val owner: SeekableTransitionState<Any?>,
    private val transition: Transition<Any?>,
    private val fraction: Float,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SeekToTargetContinuation(targetState, oldTargetState, owner, transition, fraction, completion as Continuation<Any?>)

    /**
     * Each invoke runs a new copy built by create, so the constructor values are reused and no
     * state carries over between calls.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        val result = create(p1, p2) as SeekToTargetContinuation
        return result.invokeSuspend(Unit)
    }

    override fun invokeSuspend(dataMap: Any?): Any? {
        if (targetState == oldTargetState) {
            throw NullPointerException()
        }
        val currentTransition = owner.b
        if (targetState == oldTargetState) {
            throw NullPointerException()
        }
        transition.l(targetState)
        if (transition.b == null) {
            val playTimeState = (transition.f as LongValueState)
            playTimeState.setValue(0L)
        }
        throw NullPointerException()
    }
}
