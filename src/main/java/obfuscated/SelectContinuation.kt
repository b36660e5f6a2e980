/*
 * Completes a select by returning the value it was resumed with, after checking that the value is
 * not a failure. The label must be 1; label 0 throws, and any other label is rejected as a resume
 * that came before the select started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation

internal class SelectContinuation(
    private val owner: SelectImplementation<Any?>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Resumes the result-processing step: reuses this continuation when it carries the resume flag.
        val continuation: SelectContinuation
        // The flag was just set, so this branch is the one that runs. For example, label 1 becomes
        // 0x80000001 and is then restored to 1.
        if ((label and Int.MIN_VALUE) != 0) {
            label -= Int.MIN_VALUE
            continuation = this
        } else {
            continuation = SelectContinuation(owner, this)
        }
        val state = continuation.result
        val stateLabel = continuation.label
        // At label 0, a failed result is rethrown first; otherwise the throw that follows ends the
        // call.
        if (stateLabel == 0) {
            ResultChecks.throwOnFailure(state)
            throw null as Throwable
        }
        if (stateLabel != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failed result rethrows its exception here, and a success returns the stored value
        // unchanged.
        ResultChecks.throwOnFailure(state)
        return state
    }
}
