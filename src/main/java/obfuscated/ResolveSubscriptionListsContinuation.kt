// Extends the stdlib's internal coroutine base class directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Continuation state of [ChannelSubscriptions.resolveSubscriptionLists]: keeps the resume [result] and sets the
 * sign bit of [label] before re-entering the suspending function.
 */
@DebugMetadata(
        className = "com.urbanairship.channel.ChannelSubscriptions",
        sourceFile = "ChannelSubscriptions.kt",
        lineNumbers = [42],
        methodName = "resolveSubscriptionLists-gIAlu-s")
internal class ResolveSubscriptionListsContinuation(private val `this$0`: ChannelSubscriptions,
                                                    completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resume, so resolveSubscriptionLists reuses this object and reads
        // result instead of starting over.
        label = label or Int.MIN_VALUE
        val outcome: Any? = `this$0`.resolveSubscriptionLists(this)
        // The suspension marker is passed back unwrapped; boxing it would hide the suspension from
        // the caller.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // The raw outcome is handed back boxed as a Result
        return Result<Any?>(outcome)
    }
}
