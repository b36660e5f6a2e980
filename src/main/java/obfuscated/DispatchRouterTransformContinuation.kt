// Extends the stdlib's internal coroutine base class directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Continuation state of [DispatchRouter.transform]: keeps the resume [result] and sets the sign bit of [label]
 * before re-entering the suspending function.
 */
@DebugMetadata(
        className = "com.tealium.core.messaging.DispatchRouter",
        sourceFile = "DispatchRouter.kt",
        lineNumbers = [107],
        methodName = "transform")
internal class DispatchRouterTransformContinuation(private val `this$0`: DispatchRouter, completion: Continuation<Any?>?) :
        ContinuationImpl(completion) {
    /**
     * These slots hold locals that transform keeps across a suspension point.
     */
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit tells transform it is being resumed with this object, so it reuses
        // the saved state instead of starting a fresh call.
        label = label or Int.MIN_VALUE
        return `this$0`.transform(null, this)
    }
}
