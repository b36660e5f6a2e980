/*
 * A shared measure policy that ignores its children. It builds its result only from values of the
 * incoming constraints plus a PlacementBlock, and INSTANCE is the single object used.
 */
package obfuscated

internal class DefaultMeasurePolicy : MeasurePolicy {

    override fun measure(scope: androidx.compose.ui.layout.M, measurables: List<*>, constraints: Long): MeasureResult {
        return androidx.compose.ui.layout.M.q1(scope, Constraints.k(constraints), Constraints.j(constraints), PlacementBlock(17))
    }

    companion object {
        @JvmField
        val INSTANCE: DefaultMeasurePolicy = DefaultMeasurePolicy()
    }
}
