/*
 * Continuation for FlowLimits.emitAbort. On resumption it records the result, marks label with the
 * sign bit, re-enters emitAbort with null arguments and itself, and returns COROUTINE_SUSPENDED.
 */
package obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@ContinuationMetadata(c = "kotlinx.coroutines.flow.FlowKt__LimitKt", f = "Limit.kt", l = [70], m = "emitAbort\$FlowKt__LimitKt")
internal class EmitAbortContinuation<T>(completion: Continuation<Any?>?) :
    ContinuationBase(completion) {
    var collector: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun continueWith(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // The value returned by emitAbort is discarded; the caller always receives
        // COROUTINE_SUSPENDED.
        FlowLimits.emitAbort(null, null, null, this)
        return COROUTINE_SUSPENDED
    }
}
