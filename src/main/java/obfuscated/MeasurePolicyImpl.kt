/*
 * Row measure policy whose measure always throws NullPointerException and never returns.
 */
package obfuscated

class MeasurePolicyImpl : RowMeasurePolicy {
    override fun measure(
        measureScope: androidx.compose.ui.layout.M,
        measurables: List<*>,
        constraints: Long,
    ): MeasureResult {
        throw NullPointerException()
    }
}
