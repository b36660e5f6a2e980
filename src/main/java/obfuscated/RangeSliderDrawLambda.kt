/*
 * Draw callback that hands the range slider's current state, plus fixed colors, sizes and draw
 * lambdas, to RangeSliderImpl.e.
 */
package obfuscated

internal class RangeSliderDrawLambda(
    private final val rangeSliderState: RangeSliderState,
    private final val inactiveTrackColor: Long,
    private final val activeTrackColor: Long,
    private final val inactiveTickColor: Long,
    private final val activeTickColor: Long,
    private final val thumbTrackGapSize: Float,
    private final val trackInsideCornerSize: Float,
    private final val drawStopIndicator: TwoArgFunction<Hg2, NoopBudget, Unit>,
    private final val drawTick: Function3<Hg2, NoopBudget, aY0, Unit>
) : Function1<Hg2, Unit> {
    override fun invoke(hg: Hg2) {
        // State is read on each call, not captured. h, i and j must be NP7, and their c() values
        // go through hg.g1 before the call.
        RangeSliderImpl.e(hg, rangeSliderState.g, rangeSliderState.d(), rangeSliderState.c(), inactiveTrackColor, activeTrackColor, inactiveTickColor, activeTickColor, hg.g1((rangeSliderState.h as NP7).c()), hg.g1((rangeSliderState.i as NP7).c()), hg.g1((rangeSliderState.j as NP7).c()), thumbTrackGapSize, trackInsideCornerSize, drawStopIndicator, drawTick, true)
    }
}
