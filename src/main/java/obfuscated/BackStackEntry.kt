package obfuscated

import android.os.Bundle
import android.os.Parcelable

@DataClassAnnotation
open class BackStackEntry(
    val name: String, val destination: NavTarget,
    val arguments: Bundle,
    val childEntries: LinkedHashSet<BackStackEntry>, val viewModelStore: NavTypeInfo, var savedViewState: Parcelable?, val uuid: String, val savedState: Bundle) {
    var isSaved: Boolean = false
    /**
     * The handle wraps the savedState bundle, not the arguments bundle.
     */
    val savedStateHandle: LifecycleOwnerSavedState = LifecycleOwnerSavedState(this.savedState)
    val scopeHolder: MutableStateHolder = MutableStates.create(EntryLifecycleRegistry())
    val visibleState: MutableStateHolder = MutableStates.create(false)
    /**
     * Starts out null until a result is stored.
     */
    val pendingResult: MutableStateHolder = MutableStates.create(null)
    /**
     * Throws ClassCastException if scopeHolder holds anything other than an
     * EntryLifecycleRegistry.
     */
    fun getScope(): EntryLifecycleRegistry = this.scopeHolder.value as EntryLifecycleRegistry
    fun isDestinationVisible(): Boolean = this.destination.flags.visible
    /**
     * Prints the name and both lifecycle states, back stack first, then view; other fields are
     * left out.
     */
    override fun toString(): String {
        val backStackState = this.savedStateHandle.lifecycleRegistry.currentState
        val viewState = this.getScope().lifecycleRegistry.currentState
        return "name=" + this.name + ", back stack lifecycle: " + backStackState + ", view lifecycle: " + viewState
    }
}
