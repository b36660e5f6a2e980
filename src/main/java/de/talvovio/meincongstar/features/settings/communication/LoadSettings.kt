/*
 * Loads the communication settings and maps the granted and current versions into versionState. It
 * builds the permission list from the current version and selects the granted version for display.
 */
package de.talvovio.meincongstar.features.settings.communication

import obfuscated.PermissionItem
import obfuscated.VersionMapper
import obfuscated.VersionState

internal suspend fun CommunicationSettingsViewModel.loadSettings() {
    // Cleared before fetching so an earlier error dialog disappears. If the fetch throws, the
    // other state keeps its previous values.
    dialogState.value = null
    val response = settingsRepository.fetchCommunicationSettings()
    val granted = VersionMapper.map(response.grantedVersion)
    val current = VersionMapper.map(response.currentVersion)
    val versions = VersionState(granted, current)
    versionState.value = versions
    // Every entry of the current version that carries a permission key starts out unselected.
    permissionsState.value = current.entries.mapNotNull { entry ->
        entry.label?.let { PermissionItem(key = it, enabled = false) }
    }
    selectedVersion.value = versions.granted
}
