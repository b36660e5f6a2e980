package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import obfuscated.AppInitializer
import obfuscated.CollectionUtils
import obfuscated.ComponentContainer
import obfuscated.DialogSetup

/**
 * Runs after CoreInitializer, because dependencies() lists it.
 */
class DialogInitializer : AppInitializer {

    override fun dependencies(): List<Class<out AppInitializer>> {
        return CollectionUtils.singletonList(CoreInitializer::class.java)
    }

    override fun initialize(app: TalvovioApp) {
        ComponentContainer.getComponent()
            .inject(DialogSetup())
    }

    /**
     * Nothing to release.
     */
    override fun shutdown(app: TalvovioApp) {
    }

}
