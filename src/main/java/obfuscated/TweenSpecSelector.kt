/*
 * Chooses a tween spec for each Boolean transition step.
 */
package obfuscated

import androidx.compose.runtime.Composable

internal object TweenSpecSelector {
    @Composable
    operator fun invoke(state: StateTransition.Step<Boolean>): TimedSpec<Float> {
        return when {
            // Only the false-to-true step gets create(120) with standard easing. Every other step
            // falls through to create(1, 74).
            state.isTransitioning(false, true) -> TweenSpecs.create(120, easing = Easings.standard)
            else -> TweenSpecs.create(1, 74)
        }
    }
}
