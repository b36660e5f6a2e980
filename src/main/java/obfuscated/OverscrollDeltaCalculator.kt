package obfuscated

import kotlin.math.abs

/**
 * Decorator for [DeltaCalculator] that adjusts the delegate's delta by the overscroll offset of [state].
 *
 * @property state [OverscrollState] to track the current overscroll offset
 * @property delegate delegate [DeltaCalculator]
 */
internal class OverscrollDeltaCalculator(
    val state: OverscrollState,
    val delegate: DeltaCalculator,
) : DeltaCalculator {

    override fun calculate(deltaFromTouch: Float, positionInList: Float, size: Float): Float {
        val rawDelta = delegate.calculate(deltaFromTouch, positionInList, size)

        // A positive delta overscrolls past the end when it goes beyond size, and a negative one
        // when it reaches zero or below.
        val didUserCauseOverscroll = if (deltaFromTouch > 0.0f) {
            positionInList + deltaFromTouch > size
        } else {
            positionInList + deltaFromTouch <= 0.0f
        }

        // With no delegate movement or no overscroll, any existing offset is pulled back toward
        // zero, limited to plus or minus size.
        if (abs(rawDelta) == 0.0f || !didUserCauseOverscroll) {
            // Offsets smaller than 1E-6 count as zero, which avoids tiny reset moves.
            if (abs(state.offset) < 1E-6) {
                return 0.0f
            }
            val resetDelta = state.offset * -1.0f
            return (if (state.canOverscroll.value) resetDelta + state.maxStep() else resetDelta)
                .coerceIn(-size, size)
        }

        // Grow the reset delta in maxStep() steps until it covers the delegate's delta
        var newDelta = -1 * state.offset
        // Example: offset 5, step 4, raw 6 gives -5, then -1, 3, 7, so 7 is returned; a step of
        // zero or less would loop forever.
        while (rawDelta > 0.0f && newDelta < rawDelta) {
            newDelta += state.maxStep()
        }
        while (rawDelta < 0.0f && newDelta > rawDelta) {
            newDelta -= state.maxStep()
        }
        return newDelta
    }
}
