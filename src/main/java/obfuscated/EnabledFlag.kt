/*
 * Immutable holder of one Boolean, exposed as a JVM field, that implements ToggleSource.
 */
package obfuscated

@GeneratedMarker
class EnabledFlag(@JvmField val enabled: Boolean) : ToggleSource
