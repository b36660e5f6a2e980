/*
 * Resumes FlatMapMergeCollector.emit after it suspends, storing the resumed value and re-entering
 * emit with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [FlatMapMergeCollector.emit] (map inlined into flatMapMerge).
 */
@GeneratedMarker
class FlatMapMergeContinuation<T>(
    @JvmField val owner: FlatMapMergeCollector<*, T>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var `L$0`: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw (unboxed) result value.
        this.result = result.value
        // Setting the sign bit lets emit tell a resumption apart from a fresh call.
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
