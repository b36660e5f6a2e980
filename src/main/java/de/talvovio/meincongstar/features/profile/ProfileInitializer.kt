/*
 * Registers the profile screen and its deep links at app start-up. initialize gets
 * NavigationRegistry from Injector and adds a "profile" target that builds ProfileScreen. It then
 * gets DeeplinkRegistry and adds five OpenView actions, whose keys all lead to the same "/profile"
 * path and "profile" target. dependencies names CoreInitializer and DeeplinkInitializer as
 * prerequisites, and shutdown does nothing.
 */
package de.talvovio.meincongstar.features.profile

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import obfuscated.AppInitializer
import de.talvovio.injection.Injector
import obfuscated.DataClassAnnotation
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.GeneratedMarker
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

@GeneratedMarker
@DataClassAnnotation
class ProfileInitializer : AppInitializer {

    override fun dependencies(): List<Class<out AppInitializer>?> {
        return listOf(
            CoreInitializer::class.java,
            DeeplinkInitializer::class.java
        )
    }

    override fun initialize(application: TalvovioApp) {
        val navigationRegistry = Injector.get().get<NavigationRegistry>()
        // The deep links below refer to this same "profile" name, so renaming one means renaming
        // the other.
        navigationRegistry.register(
            NavTarget(
                name = "profile",
                displayOptions = NavTarget.DisplayOptions(false),
                screen = { ProfileScreen(it) },
            )
        )

        val deeplinkRegistry = Injector.get().get<DeeplinkRegistry>()
        deeplinkRegistry.register(
            DeeplinkAction.OpenView(
                "PROFILE",
                24,
                "/profile",
                "profile"
            )
        )

        // BANKACCOUNT and the keys after it reuse the PROFILE arguments unchanged, so each of them
        // opens the same profile view.
        deeplinkRegistry.register(
            DeeplinkAction.OpenView(
                "BANKACCOUNT",
                24,
                "/profile",
                "profile"
            )
        )

        deeplinkRegistry.register(
            DeeplinkAction.OpenView(
                "CUSTOMERDATA",
                24,
                "/profile",
                "profile"
            )
        )

        deeplinkRegistry.register(
            DeeplinkAction.OpenView(
                "MYDATA",
                24,
                "/profile",
                "profile"
            )
        )

        deeplinkRegistry.register(
            DeeplinkAction.OpenView(
                "PAYPAL_CHANGED",
                24,
                "/profile",
                "profile"
            )
        )
    }

    override fun shutdown(application: TalvovioApp) {
        // Nothing to teardown
    }
}
