/*
 * Supplies, for any visibility segment, a spring spec from AnimationSpecs.spring(0.0f, 1, 3),
 * built inside a replace group keyed 2109424115 on the composer.
 */
package obfuscated

import androidx.compose.runtime.Composer

object AnimatedFloatSupplier : Function3<AnimatedVisibilityScope.Segment<Any>, Composer, Int, FiniteAnimationSpec<Int>> {
    override fun invoke(
        segment: AnimatedVisibilityScope.Segment<Any>,
        composer: Composer,
        changed: Int,
    ): FiniteAnimationSpec<Int> {
        composer.startReplaceGroup(2109424115)
        val spec = AnimationSpecs.spring(0.0f, 1, 3)
        composer.endReplaceGroup()
        return spec
    }
}
