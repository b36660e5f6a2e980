/*
 * Closes a ComponentContainer when its lifecycle owner is destroyed, then unregisters itself.
 */
package obfuscated

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleDisposer(
    val callback: ComponentContainer
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_DESTROY -> {
                callback.close()
                // Removing the observer after closing stops further callbacks from this finished
                // lifecycle; all other events are ignored.
                source.lifecycle.removeObserver(this)
            }
            else -> Unit
        }
    }
}
