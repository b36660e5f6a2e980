/*
 * Gives linear float animations: 150 ms for the false-to-true segment and 75 ms for any other
 * segment.
 */
package obfuscated

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal val toggleAnimationSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> = {
    if (false isTransitioningTo true) {
        tween(150, easing = LinearEasing)
    } else {
        tween(75, easing = LinearEasing)
    }
}
