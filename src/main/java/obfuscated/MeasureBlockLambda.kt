/*
 * A placement callback that forwards the placement scope and the measurables captured at
 * construction to Measurer.performLayout.
 */
package obfuscated

@GeneratedMarker
class MeasureBlockLambda(
    @JvmField internal val measurer: Measurer,
    @JvmField internal val measurables: List<*>
) : Lambda<Unit>(1), Function1<androidx.compose.ui.layout.e0.a, Unit> {

    override fun invoke(placementScope: androidx.compose.ui.layout.e0.a): Unit {
        measurer.performLayout(placementScope, measurables)
        return Unit
    }
}
