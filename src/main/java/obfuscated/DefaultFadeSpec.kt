/*
 * Supplies a fixed 150 ms tween as the float animation spec for every enter/exit transition
 * segment, whichever segment it receives.
 */
package obfuscated

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

val DefaultFadeSpec: @Composable (Transition.Segment<EnterExitState>) -> FiniteAnimationSpec<Float> =
    {
        tween<Float>(durationMillis = 150)
    }
