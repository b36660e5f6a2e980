/*
 * Request for a confirmation code; both identifiers default to empty text, not null.
 */
package de.talvovio.meincongstar.core.network.mars.resetpassword

import androidx.annotation.Keep

@Keep
data class ConfirmationCodeRequest(
    val type: ConfirmationCodeRequestType,
    val msisdn: String? = "",
    val customerNumber: String? = ""
)
