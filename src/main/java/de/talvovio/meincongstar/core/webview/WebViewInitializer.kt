/*
 * Registers web view screens and a web view deep link action at app start-up, and declares the
 * core and deep link initializers as its dependencies. It adds three navigation targets, one each
 * for the full screen web view, the full screen dialog and router setup. Each of their screen
 * lambdas passes its argument straight to the screen's constructor. It then adds a WEB_VIEW deep
 * link action.
 */
package de.talvovio.meincongstar.core.webview

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import de.talvovio.meincongstar.core.ui.dialogs.FullscreenDialog
import de.talvovio.meincongstar.core.webview.screens.FullScreenWebViewScreen
import de.talvovio.meincongstar.core.webview.screens.routersetup.RouterSetupWebViewScreen
import obfuscated.AppInitializer
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import obfuscated.WebViewDeeplinkHandler

class WebViewInitializer : AppInitializer {
    override fun dependencies(): List<Class<out AppInitializer>> = listOf(
        CoreInitializer::class.java,
        DeeplinkInitializer::class.java,
    )

    override fun initialize(app: TalvovioApp) {
        // Each registration looks the registry up in Injector again, and the name string is the
        // route that other code opens.
        Injector.get().get<NavigationRegistry>().register(
            NavTarget(
                name = "full_screen_web_screen",
                screen = { FullScreenWebViewScreen(it) },
            ),
        )
        // The footnotes and explanations the screens open by this route.
        Injector.get().get<NavigationRegistry>().register(
            NavTarget(
                name = "full_screen_dialog",
                screen = { FullscreenDialog(it) },
            ),
        )
        // The router setup page, which the fixed contract password card and the router setup
        // deep link target open by this route.
        Injector.get().get<NavigationRegistry>().register(
            NavTarget(
                name = "router_setup",
                screen = { RouterSetupWebViewScreen(it) },
            ),
        )
        // Deep links of type WEB_VIEW all go to this one handler instance.
        Injector.get().get<DeeplinkRegistry>().register(
            DeeplinkAction.OpenView(
                type = "WEB_VIEW",
                handler = WebViewDeeplinkHandler(),
            ),
        )
    }

    /**
     * Nothing registered above is removed on shutdown.
     */
    override fun shutdown(app: TalvovioApp) {}
}
