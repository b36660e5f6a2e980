package de.talvovio.meincongstar.features.weblogin

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import obfuscated.AppAuthModule
import obfuscated.AppInitializer
import obfuscated.ComponentContainer
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import obfuscated.WebLoginAuthFailedOpener

/**
 * Installs the web login module, registers the web login screens and the deeplink
 * for a failed web authentication.
 */
class WebLoginInitializer : AppInitializer {
    /**
     * Both registries resolved in initialize come from these initializers, so they must run first.
     */
    override fun dependencies() = listOf(
        CoreInitializer::class.java,
        DeeplinkInitializer::class.java,
    )

    override fun initialize(app: TalvovioApp) {
        val container = ComponentContainer.instance
        // AppAuthModule is installed first, so WebLoginAuthFailedOpener can be resolved from the
        // container further down.
        container.install(AppAuthModule())

        val navigationRegistry = container.resolve<NavigationRegistry>()
        // This route name contains spaces, and callers must use exactly this string.
        navigationRegistry.register(
            NavTarget(
                name = "web login bottom sheet",
                displayOptions = NavTarget.DisplayOptions(true),
            ) {
                WebLoginBottomSheet(
                    screenTracker = it,
                )
            },
        )
        navigationRegistry.register(
            NavTarget("login") {
                WebLoginScreen(it)
            },
        )

        val deeplinkRegistry = container.resolve<DeeplinkRegistry>()
        // The opener is resolved once here and reused for every "WEB_AUTH_FAILED" deeplink.
        deeplinkRegistry.register(DeeplinkAction.OpenView("WEB_AUTH_FAILED", container.resolve<WebLoginAuthFailedOpener>()))
    }

    override fun shutdown(app: TalvovioApp) {}
}
