/*
 * Immutable settings-screen state made of three switch models and two visibility flags, one for a
 * dialog and one for an info element.
 */
package obfuscated

import androidx.compose.runtime.Immutable

@Immutable
data class AppSettingsUiState(
    val loginSwitch: TextSwitchModel,
    val appLockedSwitch: TextSwitchModel,
    val trackingSwitch: TextSwitchModel,
    val isPermanentLoginDialogVisible: Boolean,
    val isAppLockedInfoVisible: Boolean,
)
