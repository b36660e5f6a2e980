package de.talvovio.meincongstar.features.simcard.domain

import android.os.Parcelable

import de.talvovio.meincongstar.features.main.mars.SimType

import kotlinx.parcelize.Parcelize

/**
 * This model represents a bookable SIM card.
 */
data class BookableSimCard(
    /** The type of the SIM card. */
    val simType: SimType?,
    /** The title of the SIM card. */
    val title: String?,
    /** The price list url. */
    val priceListUrl: String?,
    /** The usps of this sim card. */
    val usps: List<USP>?,
    /** A list of all legal information as strings. */
    val legalInfos: List<String>?,
    /** Further information that needs to be shown additionally. */
    val info: String?,
    /** The footnotes of this sim card. */
    val footnotes: List<FootNote>?,
    /** The price that needs to be paid one time. */
    val oneTimePrice: OneTimePrice?,
    /** The price that needs to be paid recurringly. */
    val recurringPrice: RecurringPrice?
) {
    /**
     * A unique selling point of the SIM card.
     */
    data class USP(
        val type: String?,
        val description: String?,
        val additionalDescription: String?
    )

    /**
     * This holds the data of a footnote.
     */
    @Parcelize
    data class FootNote(
        val title: String?,
        val description: String?
    ) : Parcelable

    /**
     * This class contains the one time price data.
     */
    data class OneTimePrice(
        val durationLabel: String?,
        val originalPrice: Double?,
        val chargedPrice: Double?,
    )

    /**
     * This class contains the recurring price data.
     */
    data class RecurringPrice(
        val durationLabel: String?,
        val originalPrice: Double?,
        val chargedPrice: Double?,
    )

}
