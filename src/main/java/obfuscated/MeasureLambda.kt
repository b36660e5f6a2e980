/*
 * Forwards the layout scope and measurables to performLayout and returns its result.
 */
package obfuscated

public fun ConstraintMeasurer.MeasureLambda(
    scope: androidx.compose.ui.layout.e0.a,
    measurables: List<*>
) = performLayout(scope, measurables)
