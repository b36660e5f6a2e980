/*
 * Sends one scroll delta on a round trip. The pager state adjusts the delta and converts it to an
 * offset, and the dispatcher consumes that offset. The consumed offset is then converted back and
 * adjusted in the reverse order. If the delta points where scrolling is impossible, the method
 * throws ScrollCancelException before dispatching anything.
 */
package obfuscated

/**
 * Passes a scroll delta through the pager state and the scroll dispatcher and returns the consumed part.
 */
public class FlingDecayController(
    private val state: PagerScrollState,
    private val flingDecay: ScrollDispatcher
) : FloatTransform {

    override fun transform(delta: Float): Float {

        // With legacyCheck set, only the canScroll predicate matters. Otherwise a positive delta
        // also needs forward room and a negative delta needs backward room.
        val isDeltaHorizontal = if (DebugFlags2.legacyCheck)
        {
            val legacyAxis = !state.canScroll.invoke()
            legacyAxis
        }else
        {
            val springAxis = (delta > 0f && !state.scrollable.canScrollForward() ||
                    delta < 0f && !state.scrollable.canScrollBackward()) || !state.canScroll.invoke()
            springAxis
        }

        // A zero delta never cancels, even when scrolling is blocked, and still goes through the
        // conversions.
        val shouldConsumeNegativeDelta = Math.abs(delta) != 0f && isDeltaHorizontal
        if (shouldConsumeNegativeDelta) {
            throw ScrollCancelException()
        }

        val isNegativeDeltaFromPager =
            state.adjustDelta(delta)
        val isNegativeDeltaFromPagerConverted =
            state.deltaToOffset(isNegativeDeltaFromPager)
        val consumedOffset = flingDecay.dispatch(
            ScrollSource.defaultSource,
            isNegativeDeltaFromPagerConverted
        )

        // The return path reverses the forward steps, so the result is in the same units as the
        // incoming delta.
        val consumedOffsetConverted =
            state.offsetToDelta(consumedOffset)
        val consumedDeltaFromPager =
            state.adjustResult(consumedOffsetConverted)

        return consumedDeltaFromPager
    }
}
