/*
 * Holds one shared defaultSettings value, built once by SettingsDefaults.create and exposed to
 * Java as a static field.
 */
package obfuscated

@GeneratedMarker
object DefaultConfig {
    @JvmField
    val defaultSettings = SettingsDefaults.create()
}
