/*
 * Continuation for ContactManager.fetchToken: resuming stores the result, sets the sign bit of
 * label, and calls fetchToken again with itself as continuation.
 */
package obfuscated

import kotlin.Result

internal class FetchTokenContinuation(
    internal val contactManager: ContactManager,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion = completion) {

    internal var result: Result<Any?>? = null

    internal var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val value = contactManager.fetchToken(null, this)
        if (value === CoroutineSingletons.COROUTINE_SUSPENDED) return value
        return Result.success(value = value)
    }
}
