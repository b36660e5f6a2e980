/*
 * Passes a slider's live state to SliderTrackPainter.drawTrack on every draw. The drag offset and
 * range start are converted to pixels in the receiving scope.
 */
package obfuscated

/**
 * Draws the slider track on the given receiver using the captured state, colors and sizes.
 */
internal class SliderTrackDrawer(
    private val sliderState: FloatStepSliderState,
    private val inactiveTrackColor: Long,
    private val activeTrackColor: Long,
    private val inactiveTickColor: Long,
    private val activeTickColor: Long,
    private val thumbTrackGapSize: Float,
    private val trackInsideCornerSize: Float,
    private val drawStopIndicator: (Defaults, ImageReference) -> Unit,
    private val drawTick: (Defaults, ImageReference, ColorChangeEventArgs) -> Unit
) : Function1<Defaults, Unit> {
    override operator fun invoke(scope: Defaults) {
        // The start is fixed at 0f and the end at the state's fraction. The second pixel argument
        // is intToPx(0), and the final flag is always false. Because dragOffset and rangeStart are
        // read inside invoke, each draw uses their current values.
        SliderTrackPainter.drawTrack(
            scope,
            sliderState.startEdge,
            0f,
            sliderState.fraction,
            inactiveTrackColor,
            activeTrackColor,
            inactiveTickColor,
            activeTickColor,
            scope.floatToPx(sliderState.dragOffset.currentValue()),
            scope.intToPx(0),
            scope.floatToPx(sliderState.rangeStart.currentValue()),
            thumbTrackGapSize,
            trackInsideCornerSize,
            drawStopIndicator,
            drawTick,
            false
        )
    }
}
