/*
 * Supplies a bundle to the SavedStateRegistry by merging previously restored state with each
 * non-empty bundle from the lazily built handles. restoreState merges registry state once and must
 * run before saveState can include restored data. saveState clears the restored flag so that a
 * later restoreState reads from the registry again.
 */
package obfuscated

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.M

class SavedStateHandleHolder(
    @JvmField val registry: SavedStateRegistry,
    owner: ViewModelOwner,
) : SavedStateRegistry.SavedStateProvider {
    @JvmField var restored = false
    @JvmField var savedState: Bundle? = null
    @JvmField val handlesProvider: Lazy<LinkedCache> = lazy { savedStateHandles(owner) }

    fun restoreState() {
        if (!restored) {
            val savedState = registry.consumeRestoredStateForKey(SAVED_STATE_KEY)
            val result = bundleOf()
            // Registry values are added after the existing state, so they overwrite any duplicate
            // keys.
            this.savedState?.let {
                result.putAll(it)
            }
            savedState?.let {
                result.putAll(it)
            }
            this.savedState = result
            restored = true
            // Forces the lazy handles to be created after the merged state is in place.
            handlesProvider.value
        }
    }

    override fun saveState(): Bundle {
        val result = bundleOf()
        savedState?.let {
            result.putAll(it)
        }
        for ((key, value) in handlesProvider.value.handles) {
            val state = (value as M).b.e.saveState()
            // Skipping empty bundles writes no key for entries that have nothing to save.
            if (!state.isEmpty) {
                BundleWrites.putBundle(result, key, state)
            }
        }
        restored = false
        return result
    }

    private companion object {
        const val SAVED_STATE_KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider"
    }
}
