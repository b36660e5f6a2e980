/*
 * Each call flips a boolean state and marks the scheduler dirty. Both lateinit properties must be
 * set before the first call.
 */
package obfuscated

class RemeasureToggle : () -> Unit {

    lateinit var constraintSet: RecomposeScheduler
    lateinit var remeasureRequesterState: MutableValueState<Boolean>

    override fun invoke() {
        remeasureRequesterState.value = remeasureRequesterState.value.not()
        constraintSet.dirty = true
    }
}
