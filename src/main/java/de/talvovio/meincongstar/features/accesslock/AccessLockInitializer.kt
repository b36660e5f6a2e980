/*
 * Sets up the access lock feature at app start. It registers the feature's injection module and
 * then requests the AccessLockProvider once, so the provider is fetched only after its module is
 * in place. Last, it adds two navigation targets, "access_lock_input" for InputScreen and
 * "access_lock_validate" for ValidateScreen. CoreInitializer is the only initializer it names as a
 * dependency.
 */
package de.talvovio.meincongstar.features.accesslock

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import javax.inject.Singleton
import obfuscated.AccessLockModule
import obfuscated.AccessLockProvider
import obfuscated.AppInitializer
import obfuscated.Injector
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

@Singleton
class AccessLockInitializer : AppInitializer {

    override fun dependencies(): List<Class<out AppInitializer>> {
        return listOf(CoreInitializer::class.java)
    }

    override fun initialize(app: TalvovioApp) {
        val componentContainer = Injector.get()
        componentContainer.registerModule(AccessLockModule())
        // The lock watches each return to the app from the start on.
        componentContainer.get<AccessLockProvider>()

        // Only the input target passes DisplayOptions(true). The validate target leaves
        // displayOptions at the NavTarget default.
        componentContainer.get<NavigationRegistry>().apply {
            register(
                NavTarget(
                    name = "access_lock_input",
                    displayOptions = NavTarget.DisplayOptions(true),
                    screen = { InputScreen(it) }
                )
            )
            register(
                NavTarget(
                    name = "access_lock_validate",
                    screen = { ValidateScreen(it) }
                )
            )
        }
    }

    /**
     * Nothing done in initialize is undone here.
     */
    override fun shutdown(app: TalvovioApp) {
    }

}
