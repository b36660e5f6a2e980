/*
 * Holds the suspended state of DistinctStringFilter.emit, with the saved collector and value
 * fields keeping locals across a suspension. On resume it stores the result, sets the top bit of
 * label, and calls emit again with a null value and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FilterEmitContinuation4(
    private val owner: DistinctStringFilter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    internal var savedCollector: Any? = null

    internal var savedValue: Any? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
