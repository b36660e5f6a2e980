/*
 * Verification result whose nullable valid flag defaults to false when not supplied.
 */
package de.talvovio.meincongstar.core.network.mars.confirmationcode

import androidx.annotation.Keep

@Keep
data class ConfirmationCodeVerificationResponse(
    val valid: Boolean? = false
)
