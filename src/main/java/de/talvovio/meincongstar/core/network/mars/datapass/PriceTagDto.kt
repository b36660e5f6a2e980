/*
 * Pairs a price amount, held as a Double, with its currency string.
 */
package de.talvovio.meincongstar.core.network.mars.datapass

import androidx.annotation.Keep

@Keep
data class PriceTagDto(
    val amount: Double,
    val currency: String
)
