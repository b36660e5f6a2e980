package obfuscated

import androidx.compose.animation.v0
import androidx.compose.runtime.DisposableEffectResult

/**
 * [DisposableEffectResult] that removes the [v0] from the shared observer and marks it as disposed.
 */
class TransitionDisposable(@JvmField val transition: v0) : DisposableEffectResult {
    /**
     * Order matters: the transition is unregistered first, then flagged as disposed.
     */
    override fun dispose() {
        // Remove the transition from the shared observer
        v0.l.value.b(transition)
        // Mark the transition as disposed
        transition.c = true
    }
}
