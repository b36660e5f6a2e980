/*
 * Revokes the advertising consent by sending a permissions update with only "uwgFlag" set to
 * false. It then gives every "UWG" entry the change-info label in both versions of versionState
 * and in selectedVersion. If the repository call throws, the local state is left as it was.
 */
package de.talvovio.meincongstar.features.settings.communication

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.mars.permissions.CustomerChannelAgreementPermissions
import obfuscated.VersionState

internal suspend fun CommunicationSettingsViewModel.applyRevokeAdvertisingFlag() {
    val permissions = CustomerChannelAgreementPermissions(mapOf("uwgFlag" to false))
    settingsRepository.updateChannelPermissions(permissions)
    val updatedEntryLabel = resources.getString(R.string.communication_settings_change_info)
    // A null versionState stays null. Otherwise granted and current are rebuilt, and only their
    // "UWG" entries get the new label.
    versionState.value = versionState.value?.let { versionState ->
        VersionState(
            granted = versionState.granted.copy(
                entries = versionState.granted.entries.map { entry ->
                    if (entry.key == "UWG") {
                        entry.copy(label = updatedEntryLabel)
                    } else {
                        entry
                    }
                }
            ),
            current = versionState.current.copy(
                entries = versionState.current.entries.map { entry ->
                    if (entry.key == "UWG") {
                        entry.copy(label = updatedEntryLabel)
                    } else {
                        entry
                    }
                }
            )
        )
    }
    // This is updated on its own because copy builds new objects, so a selectedVersion taken from
    // the old granted version would keep the old label.
    selectedVersion.value = selectedVersion.value?.let { selectedVersion ->
        selectedVersion.copy(
            entries = selectedVersion.entries.map { entry ->
                if (entry.key == "UWG") {
                    entry.copy(label = updatedEntryLabel)
                } else {
                    entry
                }
            }
        )
    }
}
