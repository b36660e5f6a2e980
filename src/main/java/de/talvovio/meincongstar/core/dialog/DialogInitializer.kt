/*
 * App startup hook that runs after CoreInitializer, as declared in dependencies(), and registers
 * the DialogSetup module with the global Injector. Shutdown does nothing.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import obfuscated.AppInitializer
import de.talvovio.injection.Injector
import obfuscated.DialogSetup

class DialogInitializer : AppInitializer {

    override fun dependencies(): List<Class<out AppInitializer>> {
        return listOf(CoreInitializer::class.java)
    }

    override fun initialize(app: TalvovioApp) {
        Injector.get().registerModule(DialogSetup())
    }

    override fun shutdown(app: TalvovioApp) {
    }

}
