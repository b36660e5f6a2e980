/*
 * Resumes a suspended CountdownFlow.emit call: invokeSuspend stores the incoming result, sets the
 * top bit of label, then re-enters owner.emit with null and this continuation.
 */
package obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OtpCountdownEmitContinuation(
    private val owner: CountdownFlow,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    internal var spilled: Any? = null
    internal var label: Int = 0
    internal var result: Any? = null

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
