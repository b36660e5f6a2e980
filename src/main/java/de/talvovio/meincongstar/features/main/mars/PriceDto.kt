/*
 * Holds a price as charged and as originally listed, with display strings and an optional
 * promotion list. @Keep stops code shrinking from removing or renaming it.
 */
package de.talvovio.meincongstar.features.main.mars

import androidx.annotation.Keep

@Keep
data class PriceDto(
    var durationLabel: String? = null,
    var chargedPriceInteger: String? = null,
    var chargedPriceFraction: String? = null,
    var chargedPrice: Double = 0.0,
    var originalPrice: Double = 0.0,
    var originalPriceString: String? = null,
    var promotions: List<Promotion>? = null,
    var promotionalOffer: Boolean? = null
) {

    /**
     * Describes one promotion attached to a price. Every field but hidden may be null, and hidden
     * defaults to false.
     */
    @Keep
    data class Promotion(
        var id: Long? = null,
        var discountAmount: Double? = null,
        var campaignName: String? = null,
        var description: String? = null,
        val iterations: Int? = null,
        val iterationType: String? = null,
        val iterationUnit: String? = null,
        val iterationUnitMultiplier: Double? = null,
        val iterationDescription: String? = null,
        val hidden: Boolean = false
    )
}
