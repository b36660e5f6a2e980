/*
 * Moves a lifecycle owner up toward a destination state, capped at the activity's current state;
 * it never moves the owner down.
 */
package obfuscated

import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.core.ui.MainActivity

fun ManagedLifecycleOwner.syncLifecycleState(
    destinationState: Lifecycle.State,
    activity: MainActivity?,
) {
    val currentState = lifecycle.currentState
    // With no activity the cap is RESUMED, so only the destination limits the move.
    val referenceState = activity?.lifecycle?.currentState ?: Lifecycle.State.RESUMED
    val effectiveTargetState = minOf(referenceState, destinationState)

    val uninitialized = Lifecycle.State.INITIALIZED

    // DESTROYED is the only state below INITIALIZED, so a destroyed owner or a destroyed target
    // stops here.
    if (currentState < uninitialized || effectiveTargetState < uninitialized) {
        return
    }

    if (currentState < effectiveTargetState) {
        // upTo yields the event that enters the target state, so the owner moves onto the target.
        val event = Lifecycle.Event.upTo(effectiveTargetState)
            ?: throw IllegalStateException("Can't identify up event for state $effectiveTargetState")
        handleLifecycleEvent(event)
    }
}
