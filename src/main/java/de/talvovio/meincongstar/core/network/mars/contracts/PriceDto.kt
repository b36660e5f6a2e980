/*
 * Holds price data: charged and original amounts, duration labels, optional promotions and an
 * optional price range, nested as plain data classes.
 */
package de.talvovio.meincongstar.core.network.mars.contracts

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation

/**
 * Both amounts default to 0.0 rather than null, so a missing price reads as zero.
 */
@Keep
@DataClassAnnotation
data class PriceDto(
    var durationLabel: String? = null,
    var durationLabelFluent: String? = null,
    var chargedPrice: Double = 0.0,
    var originalPrice: Double = 0.0,
    var promotions: List<PromotionDto>? = null,
    var promotionalOffer: Boolean? = null,
    var priceRange: PriceRange? = null){

    /**
     * Has no defaults, so both bounds must be given.
     */
    @Keep
    @DataClassAnnotation
    data class PriceRange(var min: Double, var max: Double)

    /**
     * Every field is nullable except hidden, which defaults to false.
     */
    @Keep
    @DataClassAnnotation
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
        val badge: String? = null
    )
}
