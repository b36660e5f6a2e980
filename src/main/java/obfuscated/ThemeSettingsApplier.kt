/*
 * Copies the log level from each settings update into the logger's global setting.
 */
package obfuscated

class ThemeSettingsApplier : SettingsUpdateListener {

    override fun apply(
        settings: SdkSettings
    ) {
        TealiumLogger.logLevel = settings.logLevel
    }
}
