/*
 * Flips the boolean state so that its readers are invalidated, and marks the constraint set dirty.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ToggleRemeasureLambda(
    val remeasureRequesterState: MutableState<Boolean>,
    val constraintSet: InlineConstraintSet
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val snapshotState = remeasureRequesterState
        snapshotState.value = !snapshotState.value
        constraintSet.isDirty = true
    }
}
