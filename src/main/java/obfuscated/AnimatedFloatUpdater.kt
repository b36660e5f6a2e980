/*
 * Forwards the current float value of an animation scope to the holder's update method each time
 * it is invoked.
 */
package obfuscated

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Lambda

/** Passes each animated value on to [state]. */
internal class AnimatedFloatUpdater(
    private val state: AnimatedValueHolder,
) : Lambda<Unit>(1), Function1<AnimationScope<Float, AnimationVector1D>, Unit> {
    override operator fun invoke(scope: AnimationScope<Float, AnimationVector1D>) {
        state.update(scope.value)
    }
}
