package obfuscated

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

/**
 * The view lifecycle of a back stack entry's screen; what is added to closeables is released when
 * the screen is destroyed.
 */
class ScreenLifecycleOwner : LifecycleEventOwner {
    val lifecycleRegistry = LifecycleRegistry(this)

    val closeables = mutableListOf<() -> Unit>()

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun handleLifecycleEvent(event: Lifecycle.Event) {
        lifecycleRegistry.handleLifecycleEvent(event)
        if (event == Lifecycle.Event.ON_DESTROY) {
            closeables.forEach { it() }
            closeables.clear()
        }
    }
}
