/*
 * Continuation that stores the resumed result, sets label's sign bit, then calls
 * validateConfirmationCode again with null arguments and itself.
 */
package obfuscated

private class ValidateConfirmationCodeContinuation(
    private val repo: OtpRepository,
    completion: ContinuationBase?,
) : ContinuationBase(completion) {
    var label: Int = 0
    var spilledValue: Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repo.validateConfirmationCode(null, null, this)
    }
}
