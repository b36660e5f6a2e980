package obfuscated

/**
 * Ranges stay disabled unless an implementation overrides the flag.
 */
interface FloatRangeProvider {
    /** Whether the range is enabled; false by default. */
    val isEnabled: Boolean
        get() = false

    /** Minimum limit for the [Float] value. */
    val minimum: Float

    /** Maximum limit for the [Float] value. */
    val maximum: Float
}
