/*
 * Backs TransitionTarget with two Compose states starting at s: currentState reads and writes
 * valueState, while targetState reads snapshotState, which nothing here writes.
 */
package obfuscated

import androidx.compose.runtime.mutableStateOf

class MutableStateHolder<S>(
    s: S
) : TransitionTarget<S>() {
    val valueState = mutableStateOf(s)
    val snapshotState = mutableStateOf(s)

    override var currentState: S
        get() = valueState.value
        set(value) {
            valueState.value = value
        }

    override val targetState: S
        get() = snapshotState.value

    override fun onTransitionConfigured(transition: SubcomposeScope) {}

    override fun onTransitionRemoved() {}
}
