/*
 * Chooses the float animation spec for a toggle transition segment, computed inside its own
 * replace group.
 */
package obfuscated

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer

internal object SwitchStateAnimationSpecProvider :
    (Transition.Segment<ToggleState>, Composer, Int) -> FiniteAnimationSpec<Float> {
    override fun invoke(
        segment: Transition.Segment<ToggleState>,
        composer: Composer,
        changed: Int,
    ): FiniteAnimationSpec<Float> {
        composer.startReplaceGroup(1075283605)
        // Leaving Off snaps at once; any other move into Off snaps after a 100 ms delay; every
        // other move tweens over 100 ms. Example: Off to Off snaps at once, because the first
        // check wins.
        val spec: FiniteAnimationSpec<Float> = if (segment.initialState == ToggleState.Off) {
            SnapSpec(0)
        } else if (segment.targetState == ToggleState.Off) {
            SnapSpec(100)
        } else {
            tween(100)
        }
        composer.endReplaceGroup()
        return spec
    }
}
