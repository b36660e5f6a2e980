/*
 * Holds the suspended state of one emit call on a FirstOrNullCollector. When resumed, it stores
 * the result, sets the sign bit of label and calls the owner's emit again, passing itself.
 */
package obfuscated

import kotlin.coroutines.Continuation

class FirstOrNullEmitContinuation(
    private val owner: FirstOrNullCollector,
    completion: Continuation<Any?>?,
) : ContinuationBase(completion) {
    var firstSlot: Any? = null
    var secondSlot: Any? = null
    var label: Int = 0

    var result: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
