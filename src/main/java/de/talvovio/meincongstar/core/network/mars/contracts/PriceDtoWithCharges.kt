/*
 * Holds one price as charged and original amounts, plus optional promotions, price range and a
 * list of individual charges. Every field is a mutable var with a default, so an instance can be
 * built empty and filled later. Amounts start at 0.0.
 */
package de.talvovio.meincongstar.core.network.mars.contracts

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation

@Keep
@DataClassAnnotation
data class PriceDtoWithCharges(
    var durationLabel: String? = null,
    var durationLabelFluent: String? = null,
    var chargedPrice: Double = 0.0,
    var originalPrice: Double = 0.0,
    var promotions: List<PriceDto.PromotionDto>? = null,
    var promotionalOffer: Boolean? = null,
    var priceRange: PriceDto.PriceRange? = null,
    var optionsWithCharge: Boolean? = null,
    var charges: List<ChargeDto>? = null
) {
    /**
     * Each charge needs a title. Its amount defaults to 0.0, and nextChargeDate stays an unparsed
     * string or null.
     */
    @Keep
    @DataClassAnnotation
    data class ChargeDto(
        var title: String,
        var chargedPrice: Double = 0.0,
        var nextChargeDate: String? = null
    )
}
