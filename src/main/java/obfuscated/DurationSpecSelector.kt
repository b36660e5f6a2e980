/*
 * Picks the float animation spec for each segment of a Boolean transition: a 150 ms tween with the
 * standard easing when moving from false to true, and a 75 ms tween for every other segment,
 * including true to false and segments that stay on one value.
 */
package obfuscated

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal object DurationSpecSelector :
        @Composable (Transition.Segment<Boolean>) -> FiniteAnimationSpec<Float> {
    @Composable
    override fun invoke(transition: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> {
        return if (with(transition) { false isTransitioningTo true }) {
            tween(
                    durationMillis = 150,
                    easing = AppEasing.Standard
            )
        } else {
            tween(
                    durationMillis = 75,
                    easing = AppEasing.Standard
            )
        }
    }
}
