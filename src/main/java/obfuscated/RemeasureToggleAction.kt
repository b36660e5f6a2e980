package obfuscated

import androidx.compose.runtime.MutableState

/** Called when the state needs to be remeasured. */
class RemeasureToggleAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: RecomposeScheduler,
) : Function0<Unit> {
    /**
     * Flipping the flag changes the state value on each call, which forces a remeasure.
     */
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Marks the constraint set dirty alongside the toggle so both update together.
        constraintSet.dirty = true
    }
}
