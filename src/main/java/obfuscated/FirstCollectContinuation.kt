/*
 * Continuation for the owner's suspending emit. On resume it stores the result, sets the high bit
 * of label and calls owner.emit(null, this) again, passing itself along.
 */
package obfuscated

import kotlin.coroutines.Continuation

@GeneratedMarker
class FirstCollectContinuation(
    private val owner: AbortingCollector,
    completion: Continuation<Any?>?,
) : ContinuationBase(completion) {
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
