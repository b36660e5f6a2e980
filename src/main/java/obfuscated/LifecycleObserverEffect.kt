/*
 * Composable wrapper that passes its lifecycle owner, event handler and dispose callback unchanged
 * to AccessibilityEffect whenever it is invoked.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverEffect(private val lifecycleOwner: LifecycleOwner, private val handleEvent: (Lifecycle.Event?) -> Unit, private val onDispose: () -> Unit) {

    @Composable
    operator fun invoke() {
        AccessibilityEffect(lifecycleOwner, handleEvent, onDispose)
    }
}
