/*
 * Holds a recurring price as charged and original Double amounts, with a duration label, a
 * promotion flag and optional promotions.
 */
package de.talvovio.meincongstar.features.options.mars

data class OptionPriceDto(
    val durationLabel: String,
    val chargedPrice: Double,
    val originalPrice: Double,
    val promotionalOffer: Boolean = false,
    val promotions: List<OptionPromotionDto>? = null
)
