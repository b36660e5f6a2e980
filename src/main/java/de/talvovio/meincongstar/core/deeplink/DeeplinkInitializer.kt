package de.talvovio.meincongstar.core.deeplink

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.screen.DeepLinkScreen
import de.talvovio.meincongstar.features.deeplinkbrowser.DeepLinkBrowserScreen
import obfuscated.AppInitializer
import obfuscated.DeeplinkRegistry
import obfuscated.Injector
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

/**
 * Makes the DeeplinkRegistry available in the application injector before the features that
 * register deep-link actions on it run, and the "deep_link" route that dispatches a link to them
 * (with "deep_link_browser", ScreenRegistry's route for the links it opens with a web token).
 */
class DeeplinkInitializer : AppInitializer {

    override fun dependencies(): List<Class<*>> = listOf(CoreInitializer::class.java)

    override fun initialize(app: TalvovioApp) {
        Injector.get().get<DeeplinkRegistry>()
        Injector.get().get<NavigationRegistry>().register(NavTarget("deep_link") { DeepLinkScreen(it) })
        Injector.get().get<NavigationRegistry>().register(NavTarget("deep_link_browser") { DeepLinkBrowserScreen(it) })
    }
}
