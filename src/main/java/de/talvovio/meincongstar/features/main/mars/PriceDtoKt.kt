/*
 * Maps a PriceDto to the domain Price. The charged price is reformatted into euro and cent
 * strings, the original price gets a string only when it differs, and promotions are copied field
 * by field.
 */
package de.talvovio.meincongstar.features.main.mars

import de.talvovio.meincongstar.shared.domain.Price
import de.talvovio.meincongstar.shared.domain.Promotion
import java.util.Locale

fun PriceDto.toDomainModel(): Price {
    // Locale.GERMAN uses a comma as the decimal separator, so 9.5 becomes "9,50" and splitting on
    // the comma yields "9" and "50".
    val chargePrice = String.format(Locale.GERMAN, "%.2f", this.chargedPrice)
    val cents = chargePrice.split(",")[1]
    // The euro part comes from the same rounded string, so 4.999 gives "5" and "00".
    val euro = chargePrice.split(",")[0]

    // This is an exact Double comparison: equal prices give null, while an original 12.0 against a
    // charged 9.99 gives "12,00".
    val originalPrice = if (this.chargedPrice != this.originalPrice) {
        String.format(Locale.GERMAN, "%.2f", this.originalPrice)
    } else null

    return Price(
        durationLabel = this.durationLabel,
        chargedPriceInteger = euro,
        chargedPriceFraction = cents,
        chargedPrice = this.chargedPrice,
        originalPrice = this.originalPrice,
        originalPriceString = originalPrice,
        promotions = this.promotions.mapPromotions(),
        promotionalOffer = this.promotionalOffer
    )
}

/**
 * A null list stays null rather than becoming empty, and the order is kept.
 */
private fun List<PriceDto.Promotion>?.mapPromotions(): List<Promotion>? = this?.map {
    Promotion(
        id = it.id,
        discountAmount = it.discountAmount,
        campaignName = it.campaignName,
        description = it.description,
        iterations = it.iterations,
        iterationType = it.iterationType,
        iterationUnit = it.iterationUnit,
        iterationUnitMultiplier = it.iterationUnitMultiplier,
        iterationDescription = it.iterationDescription,
        hidden = it.hidden
    )
}
