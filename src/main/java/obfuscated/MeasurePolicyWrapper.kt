/*
 * Row measure policy that gets a packed size from RowMeasureCalculator.measureSize using the
 * current layout direction, then passes width, height and a RowPlacement to M.q1.
 */
package obfuscated

class MeasurePolicyWrapper(
    @JvmField val observedState: ObservableValue,
    @JvmField val measurePolicy: RowMeasureCalculator,
    @JvmField val scheduler: RecomposeScheduler,
    @JvmField val layoutDirection: ObservableValue
) : RowMeasurePolicy {

    override fun measure(m: androidx.compose.ui.layout.M, list: List<*>, l: Long): MeasureOutcome {
        observedState.getValue()
        val direction = m.layoutDirection
        val size = measurePolicy.measureSize(l, direction, scheduler, list)
        layoutDirection.getValue()
        // Width is taken from the high 32 bits of the size and height from the low 32, so
        // 0x0000006400000032 gives 100 and 50.
        return androidx.compose.ui.layout.M.q1(m, (size shr 32).toInt(), (size and 0xffffffffL).toInt(), RowPlacement(measurePolicy, list))
    }
}
