/*
 * Copies the min and max values from TypeConverters.current once, when each instance is
 * constructed.
 */
package obfuscated

/**
 * Defaults.
 */
@DataClassAnnotation
class SizeDefaults {
    val minValue: Float
    val maxValue: Float

    init {
        val spec = TypeConverters.current
        minValue = spec.minValue
        maxValue = spec.maxValue
    }
}
