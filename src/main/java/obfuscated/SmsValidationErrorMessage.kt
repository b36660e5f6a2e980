/*
 * Supplies a fixed SMS-validation failure message through one shared instance.
 */
package obfuscated

class SmsValidationErrorMessage : () -> String {

    override fun invoke() = "Failed to create SMS validation request!"

    companion object {

        @JvmField
        val instance = SmsValidationErrorMessage()
    }
}
