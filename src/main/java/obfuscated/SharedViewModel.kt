package obfuscated

import android.os.Bundle

/**
 * A view model store shared by the back stack entries that use the same name.
 */
class SharedViewModel(
    val name: String,
    entry: BackStackEntry,
    savedState: Bundle,
    @Suppress("UNUSED_PARAMETER") stores: SharedViewModelStore,
) {
    val stateOwner = LifecycleOwnerSavedState(savedState)

    init {
        addEntry(entry)
    }

    fun addEntry(entry: BackStackEntry) {
        entry.sharedViewModelNames.add(name)
    }
}

class SharedViewModelStore {
    val store = LinkedHashMap<String, SharedViewModel>()
}
