package de.talvovio.meincongstar.core.deeplink

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import obfuscated.AppInitializer
import obfuscated.DeeplinkRegistry
import obfuscated.Injector

/**
 * Makes the DeeplinkRegistry available in the application injector before the features that
 * register deep-link actions on it run.
 */
class DeeplinkInitializer : AppInitializer {

    override fun dependencies(): List<Class<*>> = listOf(CoreInitializer::class.java)

    override fun initialize(app: TalvovioApp) {
        Injector.get().get<DeeplinkRegistry>()
    }
}
