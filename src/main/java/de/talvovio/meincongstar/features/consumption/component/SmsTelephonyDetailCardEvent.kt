package de.talvovio.meincongstar.features.consumption.component

/** What the SMS/telephony detail card reports to its view model. */
sealed class SmsTelephonyDetailCardEvent {
    /** The usage button: the contract's connection data. */
    object ShowUsageAggregation : SmsTelephonyDetailCardEvent()

    object NavigateBack : SmsTelephonyDetailCardEvent()
}
