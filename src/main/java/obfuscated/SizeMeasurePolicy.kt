package obfuscated

import androidx.compose.ui.layout.MeasureScope

/**
 * Row measure policy that takes the layout size from sizeCalculator and places children with
 * SizeMeasureBlock.
 */
class SizeMeasurePolicy(
    val sizeState: MutableState<*>,
    val sizeCalculator: ConstraintMeasurer,
    val density: RecomposeScheduler,
    val extraState: MutableState<*>,
) : RowMeasurePolicy {
    override fun measure(
        m: MeasureScope,
        list: List<*>,
        l: Long,
    ): MeasureResult {
        sizeState.value // The value is read but not used
        val layoutDirection = m.layoutDirection
        // Width in the upper 32 bits, height in the lower 32 bits
        val sizes = this.sizeCalculator.computeSize(l, layoutDirection, this.density, list)
        extraState.value // The value is read but not used
        // Example: sizes 0x0000006400000032 unpacks to width 100 and height 50.
        return MeasureScope.q1(
            m,
            (sizes shr 32).toInt(),
            (sizes and 0xffffffffL).toInt(),
            SizeMeasureBlock(this.sizeCalculator, list)
        )
    }
}
