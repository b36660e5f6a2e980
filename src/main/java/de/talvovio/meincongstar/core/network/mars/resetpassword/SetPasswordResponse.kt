/*
 * Holds message, userName and token, all nullable; the first two default to empty strings, token
 * to null.
 */
package de.talvovio.meincongstar.core.network.mars.resetpassword

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation

@Keep
@DataClassAnnotation
data class SetPasswordResponse(
    val message: String? = "",
    val userName: String? = "",
    val token: String? = null
)
