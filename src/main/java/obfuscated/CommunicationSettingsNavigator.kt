/*
 * Navigates to the communication_settings route, passing a Bundle that holds a one-entry string
 * list, uebersicht, under the communication_settings_content_groups key.
 */
package obfuscated

import android.os.Bundle

class CommunicationSettingsNavigator(private val viewModel: CommunicationCardViewModel) {

    operator fun invoke() {
        val intent = Bundle()

        val entries = arrayOf("uebersicht")

        val navigationArray = arrayListOf(*entries)

        intent.putStringArrayList(
            "communication_settings_content_groups",
            navigationArray
        )
        val targetRoute = "communication_settings"
        viewModel.navController.navigateToPath(targetRoute, intent)
    }
}
