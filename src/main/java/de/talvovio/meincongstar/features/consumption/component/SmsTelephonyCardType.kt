package de.talvovio.meincongstar.features.consumption.component

/** The kind of an SMS/telephony consumption card; its lowercased name starts the card's test tags. */
enum class SmsTelephonyCardType {
    SMS,
    TELEPHONY,
}
