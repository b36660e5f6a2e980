package obfuscated

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle owner whose lifecycle is driven from outside, event by event.
 */
interface LifecycleEventOwner : LifecycleOwner {
    fun handleLifecycleEvent(event: Lifecycle.Event)
}
