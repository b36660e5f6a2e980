/*
 * LifecycleSource that reports no lifecycle, always returning null from getLifecycle.
 */
package obfuscated

import androidx.lifecycle.Lifecycle

@ClassMarker
class NullLifecycleOwner2 : LifecycleSource {
    public override fun getLifecycle(): Lifecycle? = null
}
