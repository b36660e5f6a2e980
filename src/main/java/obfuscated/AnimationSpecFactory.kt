/*
 * Singleton three-argument lambda that ignores its transition and int arguments and returns the
 * transition built by tweenSpec(150, 0, null, 6) inside its own replaceable group.
 */
package obfuscated

import androidx.compose.runtime.Composer

@AnnotationD
object AnimationSpecFactory : LambdaBase<EnterExitTransition>(3),
    Function3<AnimatedVisibilityScope.Transition, Composer, Int, EnterExitTransition> {

    override fun invoke(
        transition: AnimatedVisibilityScope.Transition,
        composer: Composer,
        unused: Int
    ): EnterExitTransition {
        // The start and end group calls must stay paired around the build so the composer's slot
        // table stays balanced.
        composer.startReplaceableGroup(-543659263)
        val result = tweenSpec(150, 0, null, 6)
        composer.endReplaceableGroup()
        return result
    }

}
