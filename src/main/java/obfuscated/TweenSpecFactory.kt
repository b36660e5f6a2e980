/*
 * Returns tweenSpec(150) for color transitions between ToggleState values inside a replace group.
 * The segment is never read, so every transition gets the same spec.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal object TweenSpecFactory : Function3<TransitionModel.Segment<ToggleState>, Composer, Int, FiniteSpec<ColorValue>> {
    override fun invoke(segment: TransitionModel.Segment<ToggleState>, composer: Composer, changed: Int): FiniteSpec<ColorValue> {
        composer.startReplaceGroup(-1176639650)
        val spec: TweenAnimation<ColorValue> = tweenSpec(150)
        composer.endReplaceGroup()
        return spec
    }
}
