package de.talvovio.meincongstar.core.deeplink

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import obfuscated.AppInitializer
import obfuscated.ComponentContainer
import obfuscated.DeeplinkRegistry
import obfuscated.ListenerRegistry2
import obfuscated.Provider
import obfuscated.ValueResolver

/**
 * Provides the one DeeplinkRegistry of the app; the feature initializers that depend on this one
 * register their deep link actions in it.
 */
class DeeplinkInitializer : AppInitializer {
    override fun dependencies() = listOf(CoreInitializer::class.java)

    override fun initialize(app: TalvovioApp) {
        val registry = ListenerRegistry2()
        ComponentContainer.getInjector().provide<DeeplinkRegistry>(
            ValueResolver.resolveClass(DeeplinkRegistry::class.java),
            Provider { registry },
        )
    }

    override fun shutdown(app: TalvovioApp) {}
}
