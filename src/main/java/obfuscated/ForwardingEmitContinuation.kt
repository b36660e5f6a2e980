/*
 * Holds the suspended state of a ChannelEmitter.emit call. When resumed, it saves the result, sets
 * the top bit of label and calls outer.emit with null and itself, then returns whatever emit
 * returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@ClassMarker
class ForwardingEmitContinuation(
    @JvmField val outer: ChannelEmitter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var spilledValue: Any? = null

    @JvmField
    var label: Int = 0

    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outer.emit(null, this)
    }
}
