package de.talvovio.meincongstar.features.consumption.component

/** What an SMS/telephony dashboard card reports to its view model. */
sealed class CardEvents {
    /** The card was tapped: open the details of [type]. */
    data class CardSelected(val type: SmsTelephonyCardType) : CardEvents()
}
