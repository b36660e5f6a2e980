/*
 * Models a floating action button state: either hidden, or shown with an integer message and an
 * animation-visibility flag.
 */
package obfuscated

import androidx.compose.runtime.Stable

@Stable
public sealed class SimFabState {
    @Stable
    public data object InvisibleState : SimFabState()
    
    @Stable
    public data class VisibleState(
        val message: Int,
        val isAnimationVisible: Boolean
    ) : SimFabState()
}
