/*
 * A suspend lambda that calls PointerMotionSupport.run in a DragGestureScope. It passes down, move
 * and up callbacks, a delay after down, the unconsumed flag and an event pass. invoke clones it
 * through create, which stores the scope in spilledScope, and then starts invokeSuspend. label
 * records whether the run has begun, so a later resume only checks the result.
 */
package obfuscated

internal class PointerMotionLambda(
    internal val onDown: Function1<PointerEventHit, Unit>,
    internal val onMove: Function1<PointerEventHit, Unit>,
    internal val onUp: Function1<PointerEventHit, Unit>,
    internal val delayAfterDownInMillis: Long,
    internal val requireUnconsumed: Boolean,
    internal val pass: EventPass,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation), TwoArgFunction<DragGestureScope, Continuation<in Unit>, Any?> {
    /**
     * Holds the receiver scope set by create; it is read in state 0.
     */
    private var spilledScope: Any? = null
    /**
     * Holds 0 before the run starts and 1 once PointerMotionSupport.run has been called.
     */
    internal var label = 0

    /**
     * Builds a fresh instance with the same settings and the given continuation, so each
     * invocation keeps its own label and scope.
     */
    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<*> {
        val pointerMotionLambda = PointerMotionLambda(
            onDown,
            onMove,
            onUp,
            delayAfterDownInMillis,
            requireUnconsumed,
            pass,
            continuation,
        )
        pointerMotionLambda.spilledScope = obj
        return pointerMotionLambda
    }

    override fun invoke(
        obj: DragGestureScope,
        continuation: Continuation<in Unit>,
    ): Any? {
        return (create(
            obj,
            continuation,
        ) as PointerMotionLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(any: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.checkFailure(any)
                val scope = spilledScope as DragGestureScope
                // label is set to 1 before the call. That way, if run suspends and is resumed
                // later, invokeSuspend takes the state-1 branch instead of starting the run again.
                label = 1
                if (PointerMotionSupport.run(
                        scope,
                        onDown,
                        onMove,
                        onUp,
                        delayAfterDownInMillis,
                        requireUnconsumed,
                        pass,
                        this,
                    ) == suspended
                ) {
                    // Returning the suspend marker hands control back to the caller; the
                    // continuation re-enters later at label 1.
                    return suspended
                }
            }

            1 -> ResultUtils.checkFailure(any)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
