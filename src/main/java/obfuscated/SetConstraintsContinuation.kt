/*
 * Resumes FrequencyLimitManager.setConstraints after a suspension. It stores the resumed result,
 * then calls the method again with this continuation.
 */
package obfuscated

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class SetConstraintsContinuation(private val obj: FrequencyLimitManager, continuation: kotlin.coroutines.jvm.internal.ContinuationImpl?) : kotlin.coroutines.jvm.internal.ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks a resumption, not a fresh call.
        label = label or Int.MIN_VALUE
        val reification = obj.setConstraints(null, this)
        // A suspension marker is passed straight up so the caller suspends too.
        if (reification == COROUTINE_SUSPENDED) {
            return reification
        }
        return Result.success(reification)
    }
}
