/*
 * Draws a slider track into a drawing scope. It draws an inactive line over the whole track, then
 * an active line, an optional rounded border, and tick points colored by which side of the
 * fraction they lie on. The track ends are inset by drawStart on each side and swapped in
 * right-to-left layouts, so the fraction is measured from the leading edge.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class SliderTrackDrawer2(
    val drawStart: Float,
    val fraction: Float,
    val inactiveTrackColor: BrushSet,
    val trackHeight: Float,
    val activeTrackColor: BrushSet,
    val drawInactiveTrack: Boolean,
    val strokeRadius: Float,
    val borderBrush: BrushSet?,
    val tickFractions: List<Float>,
    val borderWidth: Float,
    val inactiveTickColor: BrushSet,
    val activeTickColor: BrushSet,
    val thumbRadius: Float
) : LambdaBase<Unit>(1), Function1<Defaults, Unit> {
    val debug = false

    override fun invoke(scope: Defaults) {
        val width = SizeOps.width(scope.size())
        val height = SizeOps.height(scope.size())
        val isRtl = scope.layoutDirection == LayoutDirection.Rtl

        // Both track ends sit at this height, the y of the scope center.
        val center = NoopBudget.y(scope.center())
        val startOffset = PackedSize.of(this.drawStart, center)
        // coerceAtLeast stops the end from passing the start. For example, width 20 and drawStart
        // 15 give 5, which is raised to 15, so the track has zero length.
        val endX = (width - this.drawStart).coerceAtLeast(this.drawStart)
        val endOffset = PackedSize.of(endX, center)

        // In RTL the active start is the right end, so the fill grows from the right.
        val activeStartOffset = if (isRtl) endOffset else startOffset
        val activeEndOffset = if (isRtl) startOffset else endOffset

        // Start 10, end 110 and fraction 0.25 give 35. In RTL the start is 110 and the end is 10,
        // which gives 110 - 100*0.25 = 85.
        val currentX = NoopBudget.x(activeStartOffset) + (NoopBudget.x(activeEndOffset) - NoopBudget.x(activeStartOffset)) * this.fraction
        val currentOffset = PackedSize.of(currentX, NoopBudget.y(scope.center()))

        // The full inactive line is drawn first so that the active line drawn next paints over it.
        Defaults.drawLine(
            scope,
            this.inactiveTrackColor,
            activeStartOffset,
            activeEndOffset,
            this.trackHeight,
            CapStyle.ROUND,
            0f,
            480
        )

        // The line stops at currentOffset only when drawInactiveTrack is set. Otherwise the active
        // color covers the whole track and hides the inactive line.
        Defaults.drawLine(
            scope,
            this.activeTrackColor,
            activeStartOffset,
            if (this.drawInactiveTrack) currentOffset else activeEndOffset,
            this.trackHeight,
            CapStyle.ROUND,
            0f,
            480
        )

        if (this.debug) {
            val debugRadius = this.strokeRadius / 4
            Defaults.drawColorLine(
                scope,
                ColorSpace.DEBUG,
                activeStartOffset,
                activeEndOffset,
                debugRadius,
                0,
                null,
                0,
                496
            )
        }

        // The border rectangle starts strokeRadius left of the track's left end and adds trackHeight to
        // its width, so it wraps the round caps, assuming strokeRadius is half of trackHeight.
        this.borderBrush?.let { brush ->
            Defaults.drawRoundRect(
                scope,
                brush,
                PackedSize.of(NoopBudget.x(startOffset) - this.strokeRadius, (height - this.trackHeight) / 2f),
                FloatPairKt.of(
                    this.trackHeight + (NoopBudget.x(endOffset) - NoopBudget.x(startOffset)),
                    this.trackHeight
                ),
                PackedFloatsKt.of(this.strokeRadius, this.strokeRadius),
                0f,
                StrokeStyle(this.borderWidth, 0f, 0, 0, null, 30),
                null,
                0,
                208
            )
        }

        // Ticks are drawn only when the active line stops at the current fraction.
        if (this.drawInactiveTrack) {
            // Ticks are grouped by whether they lie past the current fraction
            val fractionToOffset = LinkedHashMap<Boolean, MutableList<Float>>()
            // A tick exactly at the fraction is not after it and takes the active color. For
            // example, with fraction 0.5 a tick at 0.5 goes into the false group.
            for (fractionVal in this.tickFractions) {
                val isAfterFraction = fractionVal > this.fraction
                fractionToOffset.getOrPut(isAfterFraction) { mutableListOf() }.add(fractionVal)
            }

            val inactiveColor = this.inactiveTickColor
            val activeColor = this.activeTickColor
            val tickRadius = this.strokeRadius
            val fallbackRadius = this.thumbRadius

            // There are at most two groups, keyed true and false, and each one is drawn with a
            // single drawPoints call.
            for ((isAfter, list) in fractionToOffset) {
                // Each tick x is interpolated between the same swapped ends as currentX, so ticks
                // mirror in RTL just like the active line.
                val offsets = list.map { f ->
                    NoopBudget(
                        PackedSize.of(
                            NoopBudget.x(PackedSize.lerp(activeStartOffset, activeEndOffset, f)),
                            NoopBudget.y(scope.center())
                        )
                    )
                }
                val tickColor = if (isAfter) inactiveColor else activeColor

                // For example, strokeRadius 4 and thumbRadius 6 give min(4, 3) = 3.
                val clippedTickRadius = tickRadius.coerceAtMost(fallbackRadius / 2)

                Defaults.drawPoints(scope, offsets, tickColor, clippedTickRadius, CapStyle.ROUND)
            }
        }
    }
}
