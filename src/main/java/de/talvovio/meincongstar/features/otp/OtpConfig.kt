package de.talvovio.meincongstar.features.otp

import de.talvovio.meincongstar.features.confirmationcode.ConfirmationCodeRequest
import de.talvovio.meincongstar.features.confirmationcode.recipient

/**
 * Where the logged-in customer's code goes: by e-mail for a fixed-line contract, else by SMS to
 * the contract's number.
 */
sealed class OtpConfig {
    abstract val customerId: String

    data class Email(override val customerId: String, val email: String) : OtpConfig()

    data class Sms(override val customerId: String, val mobileNumber: String) : OtpConfig()
}

/** The confirmation code model's request for this config. */
val OtpConfig.request: ConfirmationCodeRequest
    get() = when (this) {
        is OtpConfig.Email -> ConfirmationCodeRequest.Fixed(customerId, email)
        is OtpConfig.Sms -> ConfirmationCodeRequest.Mobile(customerId, mobileNumber)
    }

/** The key of the config's resend countdown: the address the code goes to. */
fun OtpConfig.configKey(): String = request.recipient(false)

val OtpConfig.key: String get() = configKey()

/** The address the code goes to, as the code entry names it. */
val OtpConfig.description: String
    get() = when (this) {
        is OtpConfig.Email -> email
        is OtpConfig.Sms -> mobileNumber
    }

/** The address as the code request lists it. */
fun OtpConfig.displayText(): String = description
