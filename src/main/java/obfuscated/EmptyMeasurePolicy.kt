/*
 * A MeasurePolicy whose measure call throws instead of returning a MeasureResult.
 */
package obfuscated

@ClassMarker
class EmptyMeasurePolicy : MeasurePolicy {
    override fun measure(
        measureScope: LazyMeasureScope,
        constraints: Long
    ): MeasureResult {
        throw NullPointerException()
    }
}
