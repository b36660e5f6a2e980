package de.talvovio.meincongstar.features.settings

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import obfuscated.AppInitializer
import obfuscated.ComponentContainer
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkDestination
import obfuscated.DeeplinkRegistry
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import obfuscated.SettingsComponent

class SettingsInitializer : AppInitializer {
    override fun dependencies(): List<Class<out AppInitializer>> {
        // Only Core is declared, yet the deeplink registry is resolved below, so it must already
        // be available once Core has run.
        return listOf(CoreInitializer::class.java)
    }

    override fun initialize(app: TalvovioApp) {
        ComponentContainer {
            // The settings component is added before the screens are registered in the same
            // container block.
            add(SettingsComponent())

            resolve<NavigationRegistry>().apply {
                // "settings" is the parent route; the deeplink paths below nest "app_settings" and
                // "communication_settings" under it, so both keys must stay in step with those
                // paths.
                register(NavTarget("settings") { SettingsScreen() })
                register(NavTarget("app_settings") { AppSettingsScreen() })
                register(NavTarget("push_settings") { PushSettingsScreen() })
                register(NavTarget("communication_settings") { CommunicationSettingsScreen() })
            }

            resolve<DeeplinkRegistry>().apply {
                // Both actions open their screen under the "more" destination, the same one the
                // recommendation deeplink uses.
                register(
                    DeeplinkAction.OpenView(
                        action = "APP_PREFERENCES",
                        deeplink = DeeplinkDestination(
                            "/settings/app_settings",
                            "more",
                        )
                    )
                )

                register(
                    DeeplinkAction.OpenView(
                        action = "COMMUNICATION_PREFERENCES",
                        deeplink = DeeplinkDestination(
                            "/settings/communication_settings",
                            "more",
                        )
                    )
                )
            }
        }
    }

    override fun postInitialize(app: TalvovioApp) {}
}
