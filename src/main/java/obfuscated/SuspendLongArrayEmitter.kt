/*
 * Emits Long values from a LongArray into a ValueSink, keeping its loop state in a
 * LongEmitContinuation so that a suspended emit can resume at the next index.
 */
package obfuscated

@TrackingOverlay
class SuspendLongArrayEmitter : SuspendFlow<Long> {

    override fun collect(valueSink: ValueSink<Long>, continuation: ContinuationRef<*>): Any? {
        val state: LongEmitContinuation =
            if (continuation is LongEmitContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                continuation
            } else {
                LongEmitContinuation(this, continuation)
            }
        val result = state.result
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val label = state.label
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
            throw NullPointerException()
        }
        if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val end = state.`I$1`
        var index = state.`I$0`
        val values = state.`L$1` as LongArray
        @Suppress("UNCHECKED_CAST")
        val sink = state.`L$0` as ValueSink<Long>
        ResultChecks.throwOnFailure(result)
        // Resumes emitting the remaining values after a suspension.
        while (++index < end) {
            val value = values[index]
            // Every local is saved before each emit. For example, with end 3 and a saved index of
            // 0, the loop emits indices 1 and 2 across resumes and then returns UnitValue.
            state.`L$0` = sink
            state.`L$1` = values
            state.`I$0` = index
            state.`I$1` = end
            state.label = 1
            if (sink.emit(value, state) === suspended) {
                return suspended
            }
        }
        return UnitValue
    }
}
