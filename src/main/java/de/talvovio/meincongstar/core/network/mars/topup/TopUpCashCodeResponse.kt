/*
 * Carries a single balance value, kept as text rather than a number.
 */
package de.talvovio.meincongstar.core.network.mars.topup

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation

@DataClassAnnotation
@Keep
data class TopUpCashCodeResponse(
    val balance: String
)
