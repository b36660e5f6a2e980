/*
 * Models a price: charged and original amounts default to 0.0, while the label, promotions,
 * promotional flag and min–max range stay null unless set.
 */
package de.talvovio.meincongstar.core.network.mars.productchange

import androidx.annotation.Keep

@Keep
data class PriceDtoOld(
    var durationLabel: String? = null,
    var chargedPrice: Double = 0.0,
    var originalPrice: Double = 0.0,
    var promotions: List<PromotionDto>? = null,
    var promotionalOffer: Boolean? = null,
    var priceRange: PriceRange? = null,
) {
    /**
     * Unlike the outer class, both bounds must be given, since neither has a default.
     */
    @Keep
    data class PriceRange(var min: Double, var max: Double)

    /**
     * Every promotion field may be null except hidden, which defaults to false.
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
        val hidden: Boolean = false
    )
}
