/*
 * Request body naming the confirmation code type; msisdn, customer number and email are optional
 * and default to null.
 */
package de.talvovio.meincongstar.core.network.mars.confirmationcode

import androidx.annotation.Keep

@Keep
data class ConfirmationCodeRequest(
    val type: ConfirmationCodeRequestType,
    val msisdn: String? = null,
    val customerNumber: String? = null,
    val email: String? = null
)
