/*
 * A self-contained lifecycle, ViewModel store and saved-state owner. Construction restores the
 * given bundle and then moves to CREATED. Later events are translated to states, passed to the
 * registry capped at targetState, and on destroy the ViewModel store is cleared.
 */
package obfuscated

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

@ClassMarker
class LifecycleOwnerSavedState(
    savedState: Bundle,
) : LifecycleEventOwner, ViewModelStoreOwner, SavedStateRegistryOwner {
    val lifecycleRegistry = LifecycleRegistry(this)
    var currentState = Lifecycle.State.CREATED
    val targetState = Lifecycle.State.RESUMED
    override val viewModelStore: ViewModelStore = ViewModelStore()

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    val savedStateController = SavedStateRegistryController.create(this)
    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateController.savedStateRegistry

    /**
     * The restore runs before ON_CREATE because the saved-state registry must be restored before
     * the lifecycle moves past INITIALIZED.
     */
    init {
        savedStateController.performRestore(savedState)
        handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun handleLifecycleEvent(event: Lifecycle.Event) {
        // ON_STOP goes back to CREATED and ON_PAUSE goes back to STARTED. ON_ANY is not a real
        // transition, so it throws.
        currentState = when (event) {
            Lifecycle.Event.ON_CREATE,
            Lifecycle.Event.ON_STOP,
            -> Lifecycle.State.CREATED
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_PAUSE,
            -> Lifecycle.State.STARTED
            Lifecycle.Event.ON_RESUME -> Lifecycle.State.RESUMED
            Lifecycle.Event.ON_DESTROY -> Lifecycle.State.DESTROYED
            Lifecycle.Event.ON_ANY -> throw IllegalArgumentException("Unexpected event value $event")
        }
        if (event === Lifecycle.Event.ON_DESTROY) viewModelStore.clear()
        // The registry never moves past the target state.
        if (currentState.ordinal < targetState.ordinal) {
            lifecycleRegistry.currentState = currentState
        } else {
            lifecycleRegistry.currentState = targetState
        }
    }
}
