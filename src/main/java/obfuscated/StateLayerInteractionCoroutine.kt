/*
 * Suspend callable that animates the state layer's alpha Animatable to the captured target alpha
 * with the given animation spec. It returns Unit once animateTo finishes.
 */
package obfuscated

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec

class StateLayerInteractionContinuation(
    private val `this$0`: RippleStateLayer,
    private val `$targetAlpha`: Float,
    private val `$incomingAnimationSpec`: AnimationSpec<Float>
) {
    suspend operator fun invoke(): Any? {
        val animatable: Animatable<Float, *> = `this$0`.alphaAnimatable
        animatable.animateTo(
            `$targetAlpha`,
            `$incomingAnimationSpec`
        )
        return Unit
    }
}
