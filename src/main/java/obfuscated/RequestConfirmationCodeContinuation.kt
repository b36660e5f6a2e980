/*
 * Resumes OtpRepository.requestConfirmationCode: invokeSuspend stores the incoming result, sets
 * the sign bit of label, then calls that method again with null and this object.
 */
package obfuscated

/**
 * Continuation of [OtpRepository.requestConfirmationCode].
 */
internal class RequestConfirmationCodeContinuation(private val owner: OtpRepository, completion: SuspendContinuation?) : SuspendContinuation(completion) {
    var l0: Any? = null
    var l1: Any? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.requestConfirmationCode(null, this)
    }
}
