package de.talvovio.meincongstar.features.confirmationcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a confirmation code is sent and checked: through the public API for a customer number and
 * msisdn, or, for the logged-in customer, by SMS to the contract's msisdn or, for fixed-line
 * contracts, to the email address. Travels in the validation screen's arguments.
 */
sealed class ConfirmationCodeRequest : Parcelable {
    @Parcelize
    data class PublicApi(val customerNumber: String, val msisdn: String) : ConfirmationCodeRequest()

    @Parcelize
    data class Fixed(val customerId: String, val email: String) : ConfirmationCodeRequest()

    @Parcelize
    data class Mobile(val customerId: String, val msisdn: String) : ConfirmationCodeRequest()
}

/**
 * The msisdn or email the code goes to: the key of its resend countdown, and (formatted) the text
 * the validation screen names; both are the plain address.
 */
fun ConfirmationCodeRequest.recipient(formatted: Boolean): String = when (this) {
    is ConfirmationCodeRequest.PublicApi -> msisdn
    is ConfirmationCodeRequest.Fixed -> email
    is ConfirmationCodeRequest.Mobile -> msisdn
}
