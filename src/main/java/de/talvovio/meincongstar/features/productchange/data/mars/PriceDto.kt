/*
 * Holds one price with its charged and original amounts, optional duration labels, promotions and
 * a nested min/max range.
 */
package de.talvovio.meincongstar.features.productchange.data.mars

import androidx.annotation.Keep

/**
 * Only chargedPrice and originalPrice fall back to 0.0 when not given; every other field stays
 * null.
 */
@Keep
data class PriceDto(
    var durationLabel: String? = null,
    var durationLabelFluent: String? = null,
    var chargedPrice: Double = 0.0,
    var originalPrice: Double = 0.0,
    var promotions: List<PromotionDto>? = null,
    var promotionalOffer: Boolean? = null,
    var priceRange: PriceRange? = null
) {

    /**
     * Neither bound has a default, so both must be supplied.
     */
    @Keep
    data class PriceRange(
        var min: Double,
        var max: Double
    )

    /**
     * All fields but hidden are nullable; hidden defaults to false.
     */
    @Keep
    data class PromotionDto(
        var id: Long? = null,
        var discountAmount: Double? = null,
        var description: String? = null,
        val iterations: Int? = null,
        val iterationType: String? = null,
        val iterationUnit: String? = null,
        val iterationUnitMultiplier: Double? = null,
        val iterationDescription: String? = null,
        val hidden: Boolean = false,
        val badge: String? = null,
    )
}
