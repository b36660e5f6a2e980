/*
 * Keeps the label and latest result of AirshipSmsValidatorApiClient.performSmsValidation while it
 * is suspended. When resumed, invokeSuspend records the result and calls performSmsValidation
 * again with a null argument and this continuation. The function then proceeds from its stored
 * label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PerformSmsValidationContinuation(
    private val owner: AirshipSmsValidatorApiClient,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as a resumption of the suspended implementation.
        label = label or Int.MIN_VALUE
        return owner.performSmsValidation(null, this)
    }
}
