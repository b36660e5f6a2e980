/*
 * Holds suspend state for fixedDelayTicker. On resume it stores the result, marks the label and
 * calls fixedDelayTicker again with itself as the continuation. The file-level suppression permits
 * use of the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    f = "TickerChannels.kt",
    l = [102, 104, 105],
    m = "fixedDelayTicker",
    c = "kotlinx.coroutines.channels.TickerChannelsKt"
)
private class FixedDelayTickerContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var `J$0`: Long = 0
    var `L$0`: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit and keeps the lower bits, so label 1
        // becomes -2147483647.
        this.label = this.label or Int.MIN_VALUE
        fixedDelayTicker(0L, 0L, null, this@FixedDelayTickerContinuation)
        return COROUTINE_SUSPENDED
    }
}
