/*
 * Implements measure by throwing on every call, so it never returns a result.
 */
package obfuscated

class ThrowingMeasurePolicy : TransitionSpec {
    override fun measure(m: androidx.compose.ui.layout.M, list: List<Any?>, l: Long): MeasureResult {
        throw null as Throwable
    }
}
