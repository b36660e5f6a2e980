/*
 * Exposes one constant, DEFAULT_VALUE, fixed at 0 and published as a static field.
 */
package obfuscated

@ApiLevelMarker
internal object DefaultsHolder {
    @JvmField
    val DEFAULT_VALUE: Int = 0
}
