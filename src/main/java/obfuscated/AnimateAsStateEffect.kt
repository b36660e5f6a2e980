/*
 * Suspending step that animates an Animatable2 toward a new target with the current spec, then
 * passes the resulting value to an optional listener.
 */
package obfuscated

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.State

private suspend fun <T, V : AnimationVector> animateAsStateEffect(
    newTarget: T,
    animatable: Animatable2<T, V>,
    animSpec: State<AnimationSpec<T>>,
    listener: State<((T) -> Unit)?>
) {
    // An unchanged target skips both the animation and the listener call.
    if (newTarget == animatable.valueState.value) return

    animatable.runAnimation(
        targetValue = newTarget,
        animationSpec = animSpec.value
    )
    listener.value?.invoke(animatable.value)
}
