/*
 * LifecycleOwner whose lifecycle is its own public LifecycleRegistry, so holders can drive its
 * state.
 */
package obfuscated

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

@CallTree
class RegistryLifecycleOwner : LifecycleOwner {
    val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle = registry
}
