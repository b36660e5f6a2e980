/*
 * Wraps a RegistryStore so that it also acts as a SavedStateRegistryOwner. Every store method is
 * forwarded to the delegate. During construction the controller is restored from whatever the
 * delegate holds under the saved-state registry key. A provider is registered so that, on save,
 * the controller writes into a fresh Bundle that is stored under that same key.
 */
package obfuscated

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

@GeneratedMarker
@RetainedMarker
class SavedStateOwnerDelegate(val delegate: RegistryStore) : RegistryStore, SavedStateRegistryOwner {
    /**
     * This must be declared before savedStateRegistry, because that property reads the controller,
     * and Kotlin initializes properties in declaration order.
     */
    val savedStateController: SavedStateRegistryController = SavedStateRegistryController.create(this)
    /**
     * createUnsafe skips main-thread checks; nothing in this class moves the lifecycle's state.
     */
    val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry.createUnsafe(this)
    override val savedStateRegistry: SavedStateRegistry = savedStateController.savedStateRegistry

    init {
        // Restores the state stored under the saved-state registry key and saves it back under the same key.
        val saved = delegate.consumeRestoredValue("androidx.savedstate.SavedStateRegistry")
        // A missing or non-Bundle value becomes null, which restores no saved state.
        savedStateController.performRestore(saved as? Bundle)
        registerProvider("androidx.savedstate.SavedStateRegistry") {
            val bundle = Bundle()
            savedStateController.performSave(bundle)
            bundle
        }
    }

    override fun canBeSaved(value: Any?): Boolean {
        return delegate.canBeSaved(value)
    }

    override fun performSave(): Map<String, List<Any?>> {
        return delegate.performSave()
    }

    override fun consumeRestoredValue(key: String): Any? {
        return delegate.consumeRestoredValue(key)
    }

    override fun registerProvider(key: String, valueProvider: () -> Any?): RegistryStore.Registration {
        return delegate.registerProvider(key, valueProvider)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
