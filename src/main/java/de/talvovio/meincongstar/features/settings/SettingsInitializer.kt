package de.talvovio.meincongstar.features.settings

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import de.talvovio.meincongstar.features.settings.appsettings.AppSettingsScreen
import de.talvovio.meincongstar.features.settings.communication.CommunicationSettingsScreen
import obfuscated.AppInitializer
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

class SettingsInitializer : AppInitializer {
    override fun dependencies(): List<Class<out AppInitializer>> {
        // The deeplink registry is resolved below, so its initializer runs first.
        return listOf(CoreInitializer::class.java, DeeplinkInitializer::class.java)
    }

    override fun initialize(app: TalvovioApp) {
        val container = Injector.get()
        // The settings view models are made by the container from their @Inject constructors (the
        // SettingsComponent the first code added has no class in the tree).

        container.get<NavigationRegistry>().apply {
            // "settings" is the parent route; the deeplink paths below nest "app_settings" and
            // "communication_settings" under it, so both keys must stay in step with those
            // paths.
            register(NavTarget("settings") { SettingsScreen(it) })
            register(NavTarget("app_settings") { AppSettingsScreen(it) })
            register(NavTarget("push_settings") { PushSettingsScreen(it) })
            register(NavTarget("communication_settings") { CommunicationSettingsScreen(it) })
        }

        container.get<DeeplinkRegistry>().apply {
            // Both actions open their screen under the "more" destination, the same one the
            // recommendation deeplink uses.
            register(DeeplinkAction.OpenView("APP_PREFERENCES", "/settings/app_settings", "more"))

            register(DeeplinkAction.OpenView("COMMUNICATION_PREFERENCES", "/settings/communication_settings", "more"))
        }
    }

    override fun postInitialize(app: TalvovioApp) {}
}
