// The stdlib's coroutine base classes are internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation object for FrequencyLimitManager.writePending. invokeSuspend stores the resumed
 * result and re-enters writePending with this object.
 */
internal final class WritePendingContinuation(
    public val frequencyLimitManager: FrequencyLimitManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    public var spillA: Any? = null
    public var spillB: Any? = null
    public var label: Int = 0
    public var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORs the sign bit into label and leaves its lower bits unchanged, before handing control
        // back.
        this.label = this.label or Integer.MIN_VALUE
        return FrequencyLimitManager.writePending(frequencyLimitManager, this)
    }
}
