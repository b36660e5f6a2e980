/*
 * Measures children by asking the measurer for a packed size, then lays out at that size with a
 * block that places the list through the same measurer.
 */
package obfuscated

class SizedLayoutMeasurePolicy3(
    val measureState: StateCell<*>,
    val measurer: NavigationState,
    val alignment: RecomposeScheduler,
    val densityState: StateCell<*>
) : RowMeasurePolicy {

    override fun measure(m: androidx.compose.ui.layout.M, list: List<*>, l: Long): LayoutResult {
        measureState.value
        val layoutDirection = m.layoutDirection
        val scheduler = alignment
        val size = measurer.measureSize(l, layoutDirection, scheduler, list)
        densityState.value
        PackedSize.Companion
        // The packed Long is split into its high and low 32 bits, so 0x0000006400000032 gives 100
        // and 50.
        return androidx.compose.ui.layout.M.q1(
            m,
            (size shr 32).toInt(),
            (size and 0xffffffffL).toInt(),
            PlaceItemsBlock(measurer, list)
        )
    }
}
