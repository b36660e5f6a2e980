/*
 * Runs a suspending predicate on each value a flow emits. On the first value it accepts, it stores
 * that value in the shared holder and throws an abort exception that carries this collector. A
 * fresh call saves the collector and value in a frame before invoking the predicate. A resumed
 * call reads them back from the frame, so both paths reach the same boolean check.
 */
package obfuscated

/**
 * A [ValueSink] that collects values from a flow until a predicate is satisfied, then aborts the collection.
 */
@ClassMarker
class AbortingCollector(
    block: TwoArgFunction<*, *, *>,
    @JvmField val resultHolder: RefHolder.ModifierNodeHolder<Any?>
) : ValueSink<Any?> {
    /**
     * The predicate, stored under the continuation type; emit casts it back to a two-argument
     * function so it can be called with the frame as its continuation.
     */
    @JvmField
    val block: TaskContinuation = block as TaskContinuation

    @Suppress("UNCHECKED_CAST")
    override fun emit(value: Any?, continuation: CoroutineContinuation<*>?): Any? {
        val frame: AbortingCollectorFrame
        // A frame with the sign bit set is being resumed: for example 1 or MIN_VALUE minus
        // MIN_VALUE gives label 1, and the frame is reused; any other continuation is wrapped in a
        // new frame.
        if (continuation is AbortingCollectorFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = AbortingCollectorFrame(this, continuation)
        }
        var result = frame.result
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val label = frame.label
        var current = value
        val collector: AbortingCollector
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            current = frame.`L$1`
            collector = frame.`L$0` as AbortingCollector
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            frame.`L$0` = this
            frame.`L$1` = current
            frame.label = 1
            result = (block as TwoArgFunction<Any?, Any?, Any?>).invoke(current, frame)
            if (result === suspended) {
                return suspended
            }
            collector = this
        }
        // The predicate matched: remember the value and stop the collection.
        if (result as Boolean) {
            collector.resultHolder.element = current
            throw AbortFlowException(collector)
        }
        return UnitResult.INSTANCE
    }
}
