/*
 * Maps a price DTO to the domain Price. The charged price is formatted to two decimals in the
 * German locale and split at the comma into integer and fraction strings, and the raw double is
 * kept as well. The original price becomes a formatted string only when it differs from the
 * charged price. Promotions are copied field by field, and a null list stays null.
 */
package de.talvovio.meincongstar.core.network.mars.contracts

import de.talvovio.meincongstar.shared.domain.Price
import de.talvovio.meincongstar.shared.domain.Promotion
import java.util.Locale

fun PriceDto.toPriceModel(): Price {
    val chargedPrice = splitPriceInDigits(this)
    // Despite its name, this holds the formatted original price.
    val discountedName = determineOriginalPrice(this)
    val promotions = promotions
    return Price(
        durationLabel = durationLabel,
        chargedPriceInteger = chargedPrice.digitsBeforePointOrComma,
        chargedPriceFraction = chargedPrice.digitsAfterPointOrComma,
        chargedPrice = chargedPrice.completePriceAsDouble,
        originalPrice = originalPrice,
        originalPriceString = discountedName,
        promotions = promotions?.map {
            Promotion(
                id = it.id,
                discountAmount = it.discountAmount,
                description = it.description,
                iterations = it.iterations,
                iterationType = it.iterationType,
                iterationUnit = it.iterationUnit,
                iterationUnitMultiplier = it.iterationUnitMultiplier,
                iterationDescription = it.iterationDescription,
                hidden = it.hidden,
                badge = it.badge
            )
        },
        promotionalOffer = promotionalOffer
    )
}

// Both the integer and the decimal digits come from the formatted price.
private fun splitPriceInDigits(priceDto: PriceDto): ChargedPrice {
    // The German locale writes the decimal separator as a comma, and %.2f adds no grouping, so the
    // only comma is the decimal one: 9.99 gives "9,99", split into "9" and "99", and 10.5 gives
    // "10" and "50".
    val formattedPrice = String.format(Locale.GERMANY, "%.2f", priceDto.chargedPrice)
    val afterDecimalPoint =
        formattedPrice.split(",")[1]
    val beforeDecimalPoint =
        formattedPrice.split(",")[0]
    return ChargedPrice(
        digitsBeforePointOrComma = beforeDecimalPoint,
        digitsAfterPointOrComma = afterDecimalPoint,
        completePriceAsDouble = priceDto.chargedPrice
    )
}

private class ChargedPrice(
    val digitsBeforePointOrComma: String,
    val digitsAfterPointOrComma: String,
    @JvmField val completePriceAsDouble: Double
)

private fun determineOriginalPrice(priceDto: PriceDto): String? {
    /**
     * The comparison is an exact double comparison. Equal prices give null, so no original price
     * string is passed on.
     */
    return if (priceDto.chargedPrice != priceDto.originalPrice) {
        String.format(
            Locale.GERMANY,
            "%.2f",
            priceDto.originalPrice
        )
    } else {
        null
    }
}
