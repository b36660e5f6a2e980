package de.talvovio.meincongstar.features.settings.appsettings

/**
 * What the app settings screen sends its view model: the three switches, and Back (the dialogs'
 * positive button).
 */
sealed class AppSettingsEvent {
    data object Back : AppSettingsEvent()

    data class LoginSwitchChanged(val checked: Boolean) : AppSettingsEvent()

    data class AppLockedSwitchChanged(val checked: Boolean) : AppSettingsEvent()

    data class TrackingSwitchChanged(val checked: Boolean) : AppSettingsEvent()
}
