/*
 * Holds a nullable valid flag that is false when the constructor is called without it.
 */
package de.talvovio.meincongstar.core.network.mars.otp

import androidx.annotation.Keep

@Keep
data class OtpVerificationResponse(val valid: Boolean? = false)
