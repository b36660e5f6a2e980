/*
 * Holds the suspended state of PagerFilter.emit. On resume it stores the result, sets the sign bit
 * of label and calls emit again, passing itself as the continuation.
 */
package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@GeneratedMarker
class PagerFilterEmitContinuation(private val outer: PagerFilter, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var firstSpill: Any? = null
    var secondSpill: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return outer.emit(null, this)
    }
}
