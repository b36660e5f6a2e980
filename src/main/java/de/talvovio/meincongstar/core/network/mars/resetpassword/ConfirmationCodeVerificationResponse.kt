/*
 * Result of checking a confirmation code; valid defaults to false but may still be null.
 */
package de.talvovio.meincongstar.core.network.mars.resetpassword

import androidx.annotation.Keep

@Keep
data class ConfirmationCodeVerificationResponse(
    val valid: Boolean? = false
)
