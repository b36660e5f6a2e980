package de.talvovio.meincongstar.features.linklistcard

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import obfuscated.AppInitializer
import de.talvovio.injection.Injector
import obfuscated.LinkListComponent

/**
 * App initializer for the Link List Card feature module.
 * Registers the link list card component in the container.
 */
class LinkListCardInitializer : AppInitializer {

    /**
     * Core runs first so the component container is ready for registration.
     */
    override fun dependencies(): List<Class<*>> = listOf(
            CoreInitializer::class.java
        )

    /**
     * Only a component is registered here; this module adds no route or deeplink.
     */
    override fun initialize(app: TalvovioApp) {
        Injector.get().registerModule(LinkListComponent())
    }

    override fun postInitialize(app: TalvovioApp) {}
}
