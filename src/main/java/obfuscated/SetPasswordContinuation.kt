/*
 * Holds the state of a suspended handler.setPassword call: it stores the value the call was
 * resumed with and sets the top bit of label. It then calls handler.setPassword again, passing
 * itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.coroutines.jvm.internal.ContinuationImpl

private class SetPasswordContinuation(
    private val handler: PasswordResetHandler,
    completion: ContinuationImpl?
) :
    ContinuationImpl(completion) {
    var `L$0`: Any? = null
    var label = 0
    var result: Any? = null
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        // OR-ing with Int.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged.
        label = label or Int.MIN_VALUE
        return handler.setPassword(
            null,
            null,
            null,
            this
        )
    }
}
