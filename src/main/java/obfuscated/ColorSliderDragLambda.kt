/*
 * Turns a pointer drag on a color slider into a value. The pointer x becomes a track offset,
 * mirrored in right-to-left layouts and clamped to the track. It is then mapped from the track
 * bounds onto valueRange and sent with a packed position to the current callback. Track bounds and
 * stroke radius are read from shared cells on each event, so later updates to them apply.
 */
package obfuscated

internal class ColorSliderDragLambda(
    private val enabled: Boolean,
    private val rawOffset: MutableValue<Float>,
    private val isRtl: Boolean,
    private val trackEnd: RefHolder.FloatCell,
    private val trackStart: RefHolder.FloatCell,
    private val onValueChangeState: ObservedValue<(Float, ColorValueBox) -> Unit>,
    private val strokeRadius: RefHolder.FloatCell,
    private val valueRange: BoundedRange<Float>
) : Function2<PointerEventHit, ColorValueBox, Unit> {

    override fun invoke(change: PointerEventHit, offset: ColorValueBox) {
        // A disabled slider ignores the event and leaves rawOffset unchanged.
        if (enabled) {
            val pointerPosition = change.position
            val localPosition = ColorValueBox.x(pointerPosition)

            // rawOffset keeps the unclamped offset. In right-to-left layouts the offset is
            // measured back from trackEnd: with trackEnd 300 and pointer x 40, rawOffset becomes
            // 260.
            rawOffset.value = if (!isRtl) {
                localPosition
            } else {
                trackEnd.element - localPosition
            }

            // The offset is clamped to the track bounds, so a drag past either end stops at
            // trackStart or trackEnd.
            val clampedOffset = RangeMath.clamp(
                rawOffset.value,
                trackStart.element,
                trackEnd.element
            )

            // The callback is read from the observed value on each event, so the latest lambda is
            // the one called.
            val callback = onValueChangeState.value
            val newValue = ValueMapper.scale(
                trackStart.element,
                trackEnd.element,
                clampedOffset,
                valueRange.start,
                valueRange.endInclusive
            )

            // The same clamp is applied again and packed with strokeRadius into the position
            // handed to the callback.
            val clampedValue = FloatProgression.pack(
                RangeMath.clamp(
                    rawOffset.value,
                    trackStart.element,
                    trackEnd.element
                ),
                strokeRadius.element
            )

            callback(newValue, ColorValueBox(clampedValue))
        }
    }
}
