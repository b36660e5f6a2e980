/*
 * Builds the SMS validation failure message, which includes the given status code.
 */
package obfuscated

internal class SmsValidationFailureMessage(private val status: Int) : () -> String {
    override fun invoke(): String = "Failed to validate SMS! (status: $status)"
}
