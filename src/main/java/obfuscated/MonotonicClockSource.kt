/*
 * Adds the label style's origin, the rounded clock reading and the content size aligned by
 * alignment. When the clock returns the unspecified marker, the last reading is used again.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
class MonotonicClockSource(
    val alignment: Alignment,
    val clock: MonotonicClock
) : ElapsedNanosProvider {
    /**
     * Starts at 0, so an unspecified first reading contributes zero.
     */
    var lastValue: Long = 0L

    override fun elapsedNanos(labelStyle: LabelStyle, areaSize: Long, layoutDirection: LayoutDirection, contentSize: Long): Long {
        val now = clock.now()
        // The unspecified marker falls back to the previously used value
        val current = if ((now and 0x7fffffff7fffffffL) == 9205357640488583168L) lastValue else now
        lastValue = current
        val aligned = alignment.align(contentSize, 0L, layoutDirection)
        return IntOffsetMath.plus(IntOffsetMath.plus(labelStyle.origin(), OffsetRounding.round(current)), aligned)
    }
}
