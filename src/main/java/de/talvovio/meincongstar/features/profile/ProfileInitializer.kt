package de.talvovio.meincongstar.features.profile

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import obfuscated.AppInitializer
import obfuscated.CollectionUtils
import obfuscated.ComponentContainer
import obfuscated.DataClassAnnotation
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.GeneratedMarker
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

@GeneratedMarker
@DataClassAnnotation
class ProfileInitializer : AppInitializer {

    /**
     * Both initializers must run first, because initialize fetches the navigation and deeplink
     * registries from ComponentContainer.
     */
    override fun dependencies(): List<Class<out AppInitializer>?> {
        return CollectionUtils.asList(
            CoreInitializer::class.java,
            DeeplinkInitializer::class.java
        )
    }

    override fun initialize(application: TalvovioApp) {
        val navigationRegistry = ComponentContainer.get(NavigationRegistry::class.java)
        // The route "profile" must match the action string of the deeplinks below.
        navigationRegistry.register(
            NavTarget(
                name = "profile",
                NavTarget.DisplayOptions(false),
                screen = { ProfileScreen(it) },
            )
        )

        // Every profile deeplink needs API level 24 or higher; changing minApiVersion on one entry
        // changes only that name.
        val deeplinkRegistry = ComponentContainer.get(DeeplinkRegistry::class.java)
        deeplinkRegistry.register(
            DeeplinkAction.OpenView(
                name = "PROFILE",
                minApiVersion = 24,
                hostRoute = "/profile",
                action = "profile"
            )
        )

        // BANKACCOUNT, CUSTOMERDATA, MYDATA and PAYPAL_CHANGED all reuse PROFILE's host route and
        // action, so each one opens the same profile screen; only the registered name differs.
        deeplinkRegistry.register(
            DeeplinkAction.OpenView(
                name = "BANKACCOUNT",
                minApiVersion = 24,
                hostRoute = "/profile",
                action = "profile"
            )
        )

        deeplinkRegistry.register(
            DeeplinkAction.OpenView(
                name = "CUSTOMERDATA",
                minApiVersion = 24,
                hostRoute = "/profile",
                action = "profile"
            )
        )

        deeplinkRegistry.register(
            DeeplinkAction.OpenView(
                name = "MYDATA",
                minApiVersion = 24,
                hostRoute = "/profile",
                action = "profile"
            )
        )

        deeplinkRegistry.register(
            DeeplinkAction.OpenView(
                name = "PAYPAL_CHANGED",
                minApiVersion = 24,
                hostRoute = "/profile",
                action = "profile"
            )
        )
    }

    /**
     * Registrations are never removed here, so they stay for the rest of the process.
     */
    override fun shutdown(application: TalvovioApp) {
        // Nothing to teardown
    }
}
