/*
 * Reads SharedDefaults.values.baseValue once, at construction, and keeps it as timestamp.
 */
package obfuscated

class ConfigSnapshot2 {
    val timestamp: Long = SharedDefaults.values.baseValue
}
