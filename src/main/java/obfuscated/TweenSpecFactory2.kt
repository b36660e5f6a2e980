/*
 * Supplies the animation spec for color changes in enter/exit transitions. The segment, composer
 * and changed flags are all ignored, and every call returns the same 150 ms tween with its default
 * easing.
 */
package obfuscated

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object TweenSpecFactory2 :
    Function3<Transition.Segment<EnterExitState>, Composer, Int, FiniteAnimationSpec<Color>> {
    override fun invoke(
        segment: Transition.Segment<EnterExitState>,
        composer: Composer,
        changed: Int
    ): FiniteAnimationSpec<Color> {
        return tween(durationMillis = 150)
    }
}
