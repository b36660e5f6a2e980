package de.talvovio.meincongstar.features.legipin

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import obfuscated.AppInitializer
import de.talvovio.injection.Injector
import obfuscated.ContainerAccess
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.LegipinComponent
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

/**
 * App initializer for the Legi-Pin feature module.
 * Registers Legi-Pin view with deeplink target /profile.
 */
@ContainerAccess
class LegipinInitializer : AppInitializer {

    /**
     * Deeplink registry must exist before initialize resolves it, so its initializer is listed
     * here.
     */
    override fun dependencies(): List<Class<*>> = listOf(
            CoreInitializer::class.java,
            DeeplinkInitializer::class.java
        )

    /**
     * Registers the legi_pin screen, the component and a deeplink that opens the profile view.
     */
    override fun initialize(app: TalvovioApp) {
        Injector.get().get<NavigationRegistry>()
            .register(NavTarget("legi_pin", screen = {
                LegiPinScreen(it)
            }))
        Injector.get().registerModule(LegipinComponent())
        // The LEGIPIN flag opens the profile route rather than legi_pin, so deeplinks land on the
        // profile page.
        Injector.get().get<DeeplinkRegistry>().register(
            DeeplinkAction.OpenView(
                "LEGIPIN",
                "/profile",
                "profile"
            )
        )
    }

    /**
     * Nothing left to do once routes are registered.
     */
    override fun postInitialize(app: TalvovioApp) {}
}
