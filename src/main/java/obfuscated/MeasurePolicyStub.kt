/*
 * Supplies a private Compose MeasurePolicy that throws NullPointerException from measure instead
 * of returning a MeasureResult.
 */
package obfuscated

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Measuring with this policy always fails.
private class MeasurePolicyStub : MeasurePolicy {
    /**
     * Neither measurables nor constraints are read, so the same exception is raised for an empty
     * child list or any constraints.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        throw NullPointerException()
    }
}
