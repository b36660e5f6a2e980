/*
 * Maps a value from valueRange to a position between trackStart and trackEnd by calling
 * RangeScaling.scale.
 */
package obfuscated

import kotlin.jvm.internal.Ref

internal class ValueToOffsetFunction(start: ClosedFloatingPointRange<Float>, trackStart: Ref.FloatRef, trackEnd: Ref.FloatRef) :
     Function1<Float, Float> {

    private val valueRange: ClosedFloatingPointRange<Float> = start

    /**
     * Kept as a Ref, not a copied Float, so each invoke reads the current element and sees updates
     * the owner makes after construction.
     */
    private val trackStart: Ref.FloatRef

    private val trackEnd: Ref.FloatRef

    init {

        this.trackStart = trackStart
        this.trackEnd = trackEnd
    }

    override fun invoke(value: Float): Float {
        // Range bounds are passed as the first two scale arguments, followed by the value and the
        // current track ends.
        val fraction = this.valueRange.start.toFloat()
        return RangeScaling.scale(fraction, this.valueRange.endInclusive.toFloat(), value, this.trackStart.element, this.trackEnd.element)

    }
}
