/*
 * Resume point for a suspended collector emit: when resumed, it stores the result and calls
 * collector.emit again with null and this continuation.
 */
package obfuscated

import kotlin.coroutines.Continuation

@CoroutineDebugInfo(
    c = "androidx.work.impl.workers.ConstraintTrackingWorkerKt\$awaitConstraintsNotMet\$\$inlined\$filterIsInstance\$1\$2",
    f = "ConstraintTrackingWorker.kt",
    l = [223],
    m = "emit"
)
class FilterIsInstanceContinuation(
    @JvmField val collector: ChildCollector,
    completion: Continuation<Any?>?
) : ContinuationImplBase(completion) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label while keeping its low bits, so emit can tell a resumption
        // from a first call.
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
