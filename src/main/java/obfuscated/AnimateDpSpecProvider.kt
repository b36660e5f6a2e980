/*
 * Supplies a Dp animation spec for a Boolean transition step: the step is ignored and the result
 * is always a tween with duration 300, built inside a replaceable composer group.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

internal object AnimateDpSpecProvider : Function3<AnimTransition.Step<Boolean>, Composer, Int, FiniteSpec<DpValue>> {
    override fun invoke(it: AnimTransition.Step<Boolean>, composer: Composer, i: Int): FiniteSpec<DpValue> {
        composer.startReplaceableGroup(2099875108)
        val defaultSize = 300
        return AnimationSpecs.tween(defaultSize, 0, null, 6).apply {
            // The group is closed only after the spec is built, so the start and end calls stay
            // paired.
            composer.endReplaceableGroup()
        }
    }
}
