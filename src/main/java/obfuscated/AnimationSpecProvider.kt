/*
 * Chooses an EnterExitTransition<Float> from a SubcomposeScopeItem<Boolean> inside composition,
 * picking between two AnimationSpecFactory results based on the state.
 */
package obfuscated

import androidx.compose.runtime.Composer

import kotlin.jvm.functions.Function3

internal class AnimationSpecProvider : Lambda<EnterExitTransition<Float>>(3),
    Function3<SubcomposeScopeItem<Boolean>, Composer, Int, EnterExitTransition<Float>> {

    override fun invoke(
        state: SubcomposeScopeItem<Boolean>, composer: Composer, intValue: Int
    ): EnterExitTransition<Float> {
        composer.O(-1355418157)
        // The first argument is 30 when state.isTransitioning(false, true) is true and 75
        // otherwise; the other arguments match in both branches.
        val a = if (state.isTransitioning(false, true)) {
            AnimationSpecFactory.create(30, 0, null, 6)
        } else {
            AnimationSpecFactory.create(75, 0, null, 6)
        }
        composer.G()
        return a
    }

    companion object {
        /**
         * One shared instance is enough because the class keeps no state.
         */
        @JvmField
        val instance = AnimationSpecProvider()
    }
}
