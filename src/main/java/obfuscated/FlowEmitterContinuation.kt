/*
 * Resumable state object for CollectWithCancellation.emit. It holds three untyped slots, a label
 * and the last Result. invokeSuspend stores the incoming result, sets the top bit of label, then
 * re-enters owner.emit with a null value and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FlowEmitterContinuation(private val owner: CollectWithCancellation<Any?>, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var `L$2`: Any? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {

        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.emit(null, this)
    }
}
