/*
 * Holds an option's price for one duration label, with charged and original amounts plus optional
 * promotions.
 */
package de.talvovio.meincongstar.core.network.mars.options

import androidx.annotation.Keep

@Keep
data class OptionPriceDto(
    val durationLabel: String,
    val chargedPrice: Double,
    val originalPrice: Double,
    val promotionalOffer: Boolean = false,
    val promotions: List<OptionPromotionDto>? = null
)
