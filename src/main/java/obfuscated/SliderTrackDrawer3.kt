/*
 * Draws a slider along the vertical center of the scope. It first draws a full-width inactive
 * line, then an active line over the active range, then tick points colored by whether they lie
 * inside that range. Range values and tick fractions are treated as fractions from start to end.
 */
package obfuscated

/**
 * Draws the slider track and its tick marks.
 */
@ClassMarker()
internal class SliderTrackDrawer(
    private val inactiveTrackColor: Long,
    private val sliderPositions: TrackPositions,
    private val activeTrackColor: Long,
    private val inactiveTickColor: Long,
    private val activeTickColor: Long,
) : (TrackDrawScope) -> Unit {

    override fun invoke(scope: TrackDrawScope) {
        val isRtl = scope.layoutDirection == UiDirection.Rtl
        val sliderLeft = Offsets.pack(0.0f, PackedOffset.y(scope.centerOffset()))
        val sliderRight = Offsets.pack(PackedSize.width(scope.packedSize()), PackedOffset.y(scope.centerOffset()))
        // In RTL, start is the right edge, so fractions are measured leftward from it.
        val sliderStart = if (isRtl) sliderRight else sliderLeft
        val sliderEnd = if (isRtl) sliderLeft else sliderRight
        val tickSize = scope.toPx(SliderTicks.size)
        val trackWidth = scope.toPx(SliderTrack.height)
        val cap = LineCap.trackCap
        TrackDrawScope.drawLine(scope, inactiveTrackColor, sliderStart, sliderEnd, trackWidth, cap, null, 0, 480)

        val endStartX = PackedOffset.x(sliderStart)
        val endSpan = PackedOffset.x(sliderEnd) - PackedOffset.x(sliderStart)
        // x is the start x plus the fraction times the span. With width 200 and an end value of
        // 0.75, this gives 150 in LTR; in RTL the start is 200 and the span is -200, giving 50.
        val activeEnd = Offsets.pack(
            (sliderPositions.activeRange().endValue() as Number).toFloat() * endSpan + endStartX,
            PackedOffset.y(scope.centerOffset())
        )
        val startStartX = PackedOffset.x(sliderStart)
        val startSpan = PackedOffset.x(sliderEnd) - PackedOffset.x(sliderStart)
        val activeStart = Offsets.pack(
            (sliderPositions.activeRange().startValue() as Number).toFloat() * startSpan + startStartX,
            PackedOffset.y(scope.centerOffset())
        )
        TrackDrawScope.drawLine(scope, activeTrackColor, activeStart, activeEnd, trackWidth, cap, null, 0, 480)

        val tickFractions = (sliderPositions.tickFractions as ObservableValue).value as FloatArray
        val positions = sliderPositions
        // Ticks outside the active range are grouped under true.
        val groups = tickFractions.groupBy {
            it > (positions.activeRange().endValue() as Number).toFloat() ||
                it < (positions.activeRange().startValue() as Number).toFloat()
        }
        val inactiveTick = inactiveTickColor
        val activeTick = activeTickColor
        // Each group is drawn with one drawPoints call, so there are at most two calls.
        for ((outside, fractions) in groups) {
            val points = ArrayList<PackedOffset>(fractions.size)
            val count = fractions.size
            for (index in 0 until count) {
                // Only the x of the interpolated point is kept; y is reset to the track center.
                val point = Offsets.pack(
                    PackedOffset.x(Offsets.lerp(sliderStart, sliderEnd, fractions[index])),
                    PackedOffset.y(scope.centerOffset())
                )
                points.add(PackedOffset(point))
            }
            val tickColor = if (outside) inactiveTick else activeTick
            TrackDrawScope.drawPoints(scope, points, tickColor, tickSize, LineCap.trackCap)
        }
    }
}
