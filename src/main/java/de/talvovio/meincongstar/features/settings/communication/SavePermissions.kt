/*
 * Saves the edited permissions by sending each item's enabled state, keyed by its key, along with
 * the selected version, or null if none is selected. It then shows a success notification, tracks
 * the page and navigates back.
 */
package de.talvovio.meincongstar.features.settings.communication

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.mars.permissions.CustomerChannelAgreementPermissions
import de.talvovio.meincongstar.core.tracking.Tracking

internal suspend fun CommunicationSettingsViewModel.savePermissions() {
    val permissions = CustomerChannelAgreementPermissions(
        channelPermissions = permissionsState.value.associate { it.key to it.enabled },
        version = selectedVersion.value?.version
    )
    // If this throws, the notification, tracking and navigation do not run, so the screen stays
    // open.
    settingsRepository.updateChannelPermissions(permissions)
    messenger.showSuccessNotification(R.string.communication_settings_change_info, "communication_settings")
    Tracking.trackPage(trackingName, trackingPath + "Einwilligungen" + "gespeichert")
    navController.navigateUp()

}
