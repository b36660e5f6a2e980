/*
 * Adapts a StateFlow into a Compose State that runs transform on every read, and steps a
 * LifecycleEventOwner up or down one event at a time toward a target capped by the activity.
 */
package obfuscated

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.core.ui.MainActivity
import kotlinx.coroutines.flow.StateFlow

/**
 * A read-only view of the flow's current value passed through transform.
 */
fun <T, R> StateFlow<T>.mapState(transform: (T) -> R): State<R> = object : State<R> {
    override val value: R
        get() = transform(this@mapState.value)
}

/**
 * Moves owner event by event to target, but never above the activity's own state.
 */
fun moveToState(owner: LifecycleEventOwner, target: Lifecycle.State, activity: MainActivity?) {
    val activityState = activity?.lifecycle?.currentState
    // The cap works like this: with the activity at STARTED and target RESUMED, state becomes
    // STARTED, and with no activity, target is used as given.
    val state = if (activityState != null && activityState < target) activityState else target
    var current = owner.lifecycle.currentState
    if (current == Lifecycle.State.DESTROYED) return
    while (current < state) {
        owner.handleLifecycleEvent(Lifecycle.Event.upFrom(current) ?: return)
        // If an event leaves the state unchanged, the function stops, so the loop cannot spin
        // forever.
        if (owner.lifecycle.currentState == current) return
        current = owner.lifecycle.currentState
    }
    // Moving down is skipped when the capped target is DESTROYED or INITIALIZED, so this never
    // destroys the owner.
    while (current > state && state != Lifecycle.State.DESTROYED && state != Lifecycle.State.INITIALIZED) {
        owner.handleLifecycleEvent(Lifecycle.Event.downFrom(current) ?: return)
        if (owner.lifecycle.currentState == current) return
        current = owner.lifecycle.currentState
    }
}
