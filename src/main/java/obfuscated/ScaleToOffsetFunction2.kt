/*
 * Maps a slider value in valueRange to a pixel offset between minPx and maxPx through
 * SliderScaling.scaleToOffset. The bounds are read from the FloatRefs on every call, so later
 * writes to them take effect without recreating the function.
 */
package obfuscated

import kotlin.jvm.internal.Ref

private class ScaleToOffsetFunction2(
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val minPx: Ref.FloatRef,
    private val maxPx: Ref.FloatRef
) : Function1<Float, Float> {

    override fun invoke(value: Float): Float {
        return SliderScaling.scaleToOffset(
            valueRange.start,
            valueRange.endInclusive,
            value,
            minPx.element,
            maxPx.element
        )
    }
}
