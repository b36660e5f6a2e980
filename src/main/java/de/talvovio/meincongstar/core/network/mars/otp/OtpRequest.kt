/*
 * Holds a required OtpRequestType, while msisdn, customerNumber and email are optional and default
 * to null.
 */
package de.talvovio.meincongstar.core.network.mars.otp

import androidx.annotation.Keep

@Keep
data class OtpRequest(
    val type: OtpRequestType,
    val msisdn: String? = null,
    val customerNumber: String? = null,
    val email: String? = null,
)
