/*
 * Supplies a spring animation spec for any transition segment, built inside a replace group that
 * is opened and closed on the given Composer.
 */
package obfuscated

import androidx.compose.runtime.Composer

object LoadingIndicatorFactory : Function3<AnimationTransition.Segment<Any>, Composer, Int, FiniteSpec<Any>> {
    override fun invoke(segment: AnimationTransition.Segment<Any>, composer: Composer, changed: Int): FiniteSpec<Any> {
        composer.startReplaceGroup(-2137771706)
        val spec = AnimationSpecs.springSpec(0.0f, null, 7)
        composer.endReplaceGroup()
        return spec
    }
}
