/*
 * Lists settings screen events: the push and marketing toggles carry an enabled flag, and the
 * security confirm and cancel events carry nothing.
 */
package obfuscated

sealed class SettingsEvent {
    data class OnPushSettingsClick(val enabled: Boolean) : SettingsEvent()

    data class OnMarketingSettingsClick(val enabled: Boolean) : SettingsEvent()

    data object OnConfirmSecuritySettingsClick : SettingsEvent()

    data object OnCancelSecuritySettingsClick : SettingsEvent()
}
