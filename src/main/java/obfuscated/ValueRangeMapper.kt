/*
 * Maps a float through SliderScaling.toUserValue, using the value range and the min and max
 * references held in its fields. These fields start as null and are assigned after construction.
 */
package obfuscated

internal class ValueRangeMapper protected constructor() :
    FunctionReferenceBase(0, null, null, null, 0), (Float) -> Float {

    internal var valueRange: FloatRangeValue<Float>? = null
    internal var minPx: RefHolder.FloatRef? = null
    internal var maxPx: RefHolder.FloatRef? = null

    override fun invoke(value: Float): Float {
        return SliderScaling.toUserValue(valueRange, minPx, maxPx, value)
    }

}
