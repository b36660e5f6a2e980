/*
 * Startup step for web login that needs the core and deeplink initializers. It registers
 * AppAuthModule, then three navigation targets, then one deeplink action. The whole step uses a
 * single container reference, so the deeplink opener is resolved from the same container that the
 * module was just added to.
 */
package de.talvovio.meincongstar.features.weblogin

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import de.talvovio.meincongstar.features.reauthentication.ReauthenticationScreen
import de.talvovio.meincongstar.features.weblogin.bottomsheet.WebLoginBottomSheetScreen
import obfuscated.AppAuthModule
import obfuscated.AppInitializer
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import obfuscated.WebLoginAuthFailedOpener
import obfuscated.WebLoginFragment

/**
 * Installs the web login module, registers the web login screens and the deeplink
 * for a failed web authentication.
 */
class WebLoginInitializer : AppInitializer {
    /**
     * Unlike the other initializers, this list gives no explicit element type, so Kotlin infers it
     * from the two class literals.
     */
    override fun dependencies() = listOf(
        CoreInitializer::class.java,
        DeeplinkInitializer::class.java,
    )

    override fun initialize(app: TalvovioApp) {
        val container = Injector.get()
        container.registerModule(AppAuthModule())

        val navigationRegistry = container.get<NavigationRegistry>()
        // This target's name contains spaces, and it is the only one here that passes
        // DisplayOptions(true).
        navigationRegistry.register(
            NavTarget(
                name = "web login bottom sheet",
                displayOptions = NavTarget.DisplayOptions(true),
            ) {
                WebLoginBottomSheetScreen(it)
            },
        )
        navigationRegistry.register(
            NavTarget("login") {
                WebLoginFragment(it)
            },
        )
        navigationRegistry.register(NavTarget("reauthentication") { ReauthenticationScreen(it) })

        val deeplinkRegistry = container.get<DeeplinkRegistry>()
        // WEB_AUTH_FAILED is handled by an opener taken from the container, not by a path handler
        // built inline.
        deeplinkRegistry.register(DeeplinkAction.OpenView("WEB_AUTH_FAILED", container.get<WebLoginAuthFailedOpener>()))
    }

    override fun shutdown(app: TalvovioApp) {}
}
