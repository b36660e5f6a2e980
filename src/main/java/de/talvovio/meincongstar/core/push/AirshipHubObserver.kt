package de.talvovio.meincongstar.core.push

import obfuscated.Logger

/**
 * Stores the Airship ready state in the hub and hands over its current data again.
 */
internal class AirshipHubObserver(
    private val receiver: AirshipHub
)  : (Boolean) -> kotlin.Unit {

    override fun invoke(p1: Boolean) {
        airshipReady(p1)
    }

    private fun airshipReady(airshipIsReady: Boolean) {
        Logger.log("AIRSHIP: airshipIsReady: $airshipIsReady")
        receiver.airshipIsReady = airshipIsReady
        // Data that was stored before the ready state changed is handled again, now with the new
        // state.
        receiver.airshipData?.also { receiver.handleAirshipData(it) }
    }

}
