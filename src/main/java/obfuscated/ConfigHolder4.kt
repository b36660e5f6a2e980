/*
 * Holds a single shared default ConfigEntry, created when the object is first accessed.
 */
package obfuscated

object ConfigHolder4 {

    @JvmField
    val DEFAULT: ConfigEntry = ConfigEntry()
}
