/*
 * Holds type, token, password and msisdn; msisdn is nullable yet defaults to an empty string.
 */
package de.talvovio.meincongstar.core.network.mars.resetpassword

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation

@Keep
@DataClassAnnotation
data class SetPasswordRequest(
    val type: String,
    val token: String,
    val password: String,
    val msisdn: String? = ""
)
