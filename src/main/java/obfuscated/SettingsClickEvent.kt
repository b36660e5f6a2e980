/*
 * A closed set of three singleton click events, one each for app, push and communication settings.
 */
package obfuscated

@DataClassAnnotation
sealed class SettingsClickEvent {
    @DataClassAnnotation
    data object OnAppSettingsClick : SettingsClickEvent()

    @DataClassAnnotation
    data object OnPushSettingsClick : SettingsClickEvent()

    @DataClassAnnotation
    data object OnCommunicationSettingsClick : SettingsClickEvent()
}
