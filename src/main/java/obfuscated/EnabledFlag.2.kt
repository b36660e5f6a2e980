package obfuscated

/**
 * JvmField exposes enabled to Java as a plain field, without a getter.
 */
class EnabledFlag(@JvmField val enabled: Boolean) : ToggleSource
