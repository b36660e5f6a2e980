/*
 * Exposes a Double as the generic value property: reads return doubleValue, and writes go through
 * setDouble to the abstract applyDouble.
 */
package obfuscated

@StateMarker
interface DoubleValueHolder : DoubleValueSource, MutableValueState<Double> {
    override val doubleValue: Double

    override var value: Double
        get() = doubleValue
        set(value) {
            setDouble(value)
        }

    fun setDouble(value: Double) {
        applyDouble(value)
    }

    fun applyDouble(value: Double)
}
