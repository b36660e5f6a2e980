/*
 * Wraps a MeasureDelegate and keeps a single remembered answer. On a hit, measure returns the
 * stored result without calling the delegate. A hit needs both Long arguments to match the
 * previous call's raw values and the same LayoutAxis instance. Otherwise it calls the delegate and
 * overwrites all four fields. st is never part of the key, and alternating inputs miss every time.
 */
package obfuscated

private class MeasurementCache(val delegate: MeasureDelegate) : Measurer {
    var lastSourceOffset: PackedSize? = null
    var lastTargetOffset: PackedSize? = null
    var lastOrientation: LayoutAxis? = null
    var lastResult: DurationHolder? = null

    override fun measure(
        st: SimState,
        l: Long,
        unit: LayoutAxis,
        l2: Long
    ): Long {
        val offset = lastResult
        if (offset != null) {
            val cachedSource = lastSourceOffset
            // The axis is compared with ===, by identity rather than equals.
            if (cachedSource != null && PackedSize.rawEquals(cachedSource.packedValue, l) && lastOrientation === unit) {
                val cachedTarget = lastTargetOffset
                if (cachedTarget != null && PackedSize.rawEquals(cachedTarget.packedValue, l2)) {
                    return offset.value
                }
            }
        }

        val result = delegate.measure(st, l, unit, l2)

        // The inputs are stored only after the delegate returns, so an exception leaves the
        // previous entry in place.
        lastSourceOffset = PackedSize(l)
        lastOrientation = unit
        lastTargetOffset = PackedSize(l2)
        lastResult = DurationHolder(result)

        return result
    }
}
