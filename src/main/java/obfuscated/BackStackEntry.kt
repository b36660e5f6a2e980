/*
 * One navigation back-stack entry carrying route, destination, arguments, shared view-model names,
 * an optional result request and result, an id and a saved-state bundle. It also holds Compose
 * state for its screen lifecycle owner and visibility, and a flow for the created screen. toString
 * reports two lifecycles: the one behind stateOwner and the one from the current screen lifecycle
 * owner.
 */
package obfuscated

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow

@DataClassAnnotation
open class BackStackEntry(
    val route: String, val destination: NavTarget,
    val arguments: Bundle,
    val sharedViewModelNames: LinkedHashSet<String>, val resultRequest: ResultRequest<*, *>?, var result: Parcelable?, val id: String, val savedState: Bundle) {
    var isSaved: Boolean = false
    var isCreatingScreen: Boolean = false
    /**
     * The owner wraps the savedState bundle, not the arguments bundle.
     */
    val stateOwner: LifecycleOwnerSavedState = LifecycleOwnerSavedState(this.savedState)
    val screenLifecycleFlow = mutableStateOf(ScreenLifecycleOwner())
    val visible = mutableStateOf(false)
    /**
     * Starts out null until the screen is created.
     */
    val screen = MutableStateFlow<NavScreen?>(null)
    /**
     * Reads the state's current value, so replacing screenLifecycleFlow's value changes the owner
     * returned here and shown by toString.
     */
    val screenLifecycle: ScreenLifecycleOwner get() = this.screenLifecycleFlow.value
    val isOverlay: Boolean get() = this.destination.displayOptions.isOverlay
    override fun toString(): String {
        val backStackState = this.stateOwner.lifecycleRegistry.currentState
        val viewState = this.screenLifecycle.lifecycleRegistry.currentState
        return "name=" + this.route + ", back stack lifecycle: " + backStackState + ", view lifecycle: " + viewState
    }
}
