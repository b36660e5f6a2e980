/*
 * Holds a one-time top-up flag and raw status text for TopUpStatus.from.
 */
package de.talvovio.meincongstar.core.network.mars.topup

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation

@DataClassAnnotation
@Keep
data class TopUpStatusDto(
    val oneTimeTopUpAllowed: Boolean,
    val status: String,
)
