/*
 * Registers the "change_bank_account" navigation target. The target's screen lambda hands its
 * argument to ChangeBankAccountScreen. CoreInitializer is the only dependency, and no module or
 * deeplink is added.
 */
package de.talvovio.meincongstar.features.changebankaccount

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import obfuscated.AppInitializer
import de.talvovio.injection.Injector
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import javax.inject.Singleton

@Singleton
class ChangeBankAccountInitializer : AppInitializer {

    override fun dependencies(): List<Class<out AppInitializer>> {
        return listOf(CoreInitializer::class.java)
    }

    override fun initialize(app: TalvovioApp) {
        Injector.get().get<NavigationRegistry>().apply {
            register(
                NavTarget(
                    name = "change_bank_account",
                    screen = { ChangeBankAccountScreen(it) }
                )
            )
        }
    }

    /**
     * The registered target stays in place, because shutdown does nothing.
     */
    override fun shutdown(app: TalvovioApp) {
    }
}
