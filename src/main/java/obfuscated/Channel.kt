/*
 * Value holder pairing an identifier string with a location string, compared field by field.
 */
package obfuscated

data class Channel(
    @JvmField
    val identifier: String,
    @JvmField
    val location: String,
)
