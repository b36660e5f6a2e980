/*
 * Forwards each toggle value, null included, to applyCrashlyticsToggle on the wrapped initializer.
 */
package de.talvovio.meincongstar.core

import kotlinx.coroutines.withContext
import obfuscated.FlowCollector
import obfuscated.Jy

internal class CrashlyticsToggleCollector(private val initializer: CrashlyticsInitializer) :
    FlowCollector<Boolean?> {
    /**
     * Each emission suspends until the toggle is applied inside Jy.b.
     */
    override suspend fun emit(value: Boolean?) = withContext(Jy.b) {
        initializer.applyCrashlyticsToggle(value)
    }
}
