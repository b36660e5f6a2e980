/*
 * Click handler for settings events that navigates the given controller to a route chosen by the
 * event.
 */
package obfuscated

import de.talvovio.libs.navigation.NavController

internal class SettingsDestinationHandler(
    private val navController: NavController
) : (SettingsClickEvent) -> kotlin.Unit {

    /**
     * Maps each of three settings clicks to a fixed route string.
     */
    override fun invoke(event: SettingsClickEvent) {
        // Each event maps to its route literally, e.g. OnPushSettingsClick navigates to
        // push_settings. Renaming a route here must match the route string the destination is
        // registered under.
        when (event) {
            SettingsClickEvent.OnAppSettingsClick -> navController.navigate(
                "app_settings"
            )
            SettingsClickEvent.OnPushSettingsClick -> navController.navigate(
                "push_settings"
            )
            SettingsClickEvent.OnCommunicationSettingsClick -> navController.navigate(
                "communication_settings"
            )
        }
    }

}
