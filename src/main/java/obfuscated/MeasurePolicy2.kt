/*
 * Measure policy that reads sizeState and densityState, asks the measurer for a size packed into
 * one Long, and reports a layout of that size whose placement is done by a PlacementBlock over the
 * same measurer and children.
 */
package obfuscated

class LayoutMeasurePolicy2(
    val sizeState: ObservedState,
    val measurer: ConstraintMeasurer,
    val contentPadding: RecomposeScheduler,
    val densityState: ObservedState
) : ChildMeasurePolicy {

    override fun measure(measure: androidx.compose.ui.layout.M, list: List<*>, l: Long): ChildMeasureResult {
        sizeState.value
        val layoutDirection = measure.layoutDirection
        val c = contentPadding
        val i = measurer.performMeasure(l, layoutDirection, c, list)
        densityState.value
        // The high 32 bits become the width and the low 32 bits the height; for example, (100 shl
        // 32) or 50 gives width 100 and height 50.
        return androidx.compose.ui.layout.M.q1(measure, (i shr 32).toInt(), (i and 0xFFFFFFFFL).toInt(), PlacementBlock(measurer, list))
    }
}
