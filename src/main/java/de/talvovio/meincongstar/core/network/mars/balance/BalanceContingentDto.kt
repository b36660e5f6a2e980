/*
 * Describes an allowance; included defaults to 0 and exhausted to false.
 */
package de.talvovio.meincongstar.core.network.mars.balance

import androidx.annotation.Keep

@Keep
data class BalanceContingentDto(
    val included: Int? = 0,
    val type: String? = null,
    val exhausted: Boolean = false
)
