/*
 * Resumes TopUpRepository.topUp after a suspension by storing the resumed value, setting the
 * label's sign bit and calling topUp again with five null arguments and itself, returning its
 * result unwrapped.
 */
package obfuscated

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of TopUpRepository.topUp
internal class TopUpContinuation internal constructor(
    private val repository: TopUpRepository,
    continuation: ContinuationImpl,
) : ContinuationImpl(
    continuation,
) {
    var `L$0`: Any? = null

    // The value passed to `invokeSuspend` on resumption
    var result: Any? = null

    var label: kotlin.Int = 0

    override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
        this.result = `$result`.value
        label = label or Int.MIN_VALUE
        return repository.topUp(null, null, null, null, null, this)
    }
}
