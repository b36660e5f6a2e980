/*
 * Placement lambda whose measurer and measurables are assigned after construction. invoke forwards
 * the scope and measurables to measurer.performLayout, and throws NullPointerException if measurer
 * is still null.
 */
package obfuscated

@GeneratedMarker
class MeasureScopeLambda protected constructor() :
    LambdaBase<Unit>(1), Function1<androidx.compose.ui.layout.e0.a, Unit> {
    internal var measurer: ConstraintMeasurer? = null
    internal var measurables: List<MeasureChild>? = null

    override fun invoke(scope: androidx.compose.ui.layout.e0.a) =
        measurer!!.performLayout(scope, measurables)
}
