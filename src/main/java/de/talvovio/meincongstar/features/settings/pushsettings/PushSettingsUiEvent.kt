package de.talvovio.meincongstar.features.settings.pushsettings

/**
 * What the push settings view hands its handler: the push switch's new value (ShowNavDialog), the
 * marketing switch's (ToggleMarketingPermission), and the system-settings dialog's two buttons.
 */
sealed class PushSettingsUiEvent {
    data class ShowNavDialog(val isOnline: Boolean) : PushSettingsUiEvent()

    data class ToggleMarketingPermission(val isChecked: Boolean) : PushSettingsUiEvent()

    data object OnConfirm : PushSettingsUiEvent()

    data object OnDismiss : PushSettingsUiEvent()
}
