package de.talvovio.meincongstar.features.simcard.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * This model holds the price information of a bookable sim card.
 */
@Parcelize
data class BookableSimCardPriceInformation(
    /** The main recurring price. */
    val recurringPrice: String = "",
    /** The fraction of a recurring price. */
    val recurringPriceFraction: String = "",
    /** The original price of the price information */
    val originalPrice: String? = null,
    /** The booking duration. */
    val duration: String = "",
    /** The price that has to be paid one time */
    val oneTimePrice: String = "",
    /** The price list url. */
    val priceListUrl: String? = null
): Parcelable
