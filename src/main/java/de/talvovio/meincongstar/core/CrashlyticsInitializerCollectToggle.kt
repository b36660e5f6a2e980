/*
 * Collects dialogAirship.crashlyticsToggle, sending each value through a
 * CrashlyticsToggleCollector for this initializer.
 */
package de.talvovio.meincongstar.core

internal suspend fun CrashlyticsInitializer.collectCrashlyticsToggle() =
    dialogAirship.crashlyticsToggle.collect(CrashlyticsToggleCollector(this))
