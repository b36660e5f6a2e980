/*
 * Pairs a type string with a target string, and both are required and non-null.
 */
package de.talvovio.meincongstar.core.network.mars.otp

import androidx.annotation.Keep

@Keep
data class OtpTargetDto(val type: String, val target: String)
