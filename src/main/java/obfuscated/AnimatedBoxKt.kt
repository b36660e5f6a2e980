/*
 * Shows content through VisibilityAnimations.animatedVisibility as visible changes, passing
 * transitions built by I.f and I.g (the latter from a 600 tweenSpec) and wrapping state and
 * content in AnimatedVisibilityContent2.
 */
package obfuscated

import androidx.compose.animation.I
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AnimatedBox(visible: Boolean, state: AnimatedOffsetState, modifier: Modifier, content: ComposableLambdaHolder) {
    VisibilityAnimations.animatedVisibility(
        visible,
        modifier,
        I.f(null, 1.0f, 1),
        I.g(AnimationSpecs.tweenSpec(600, 0, null, 6), 2),
        null,
        AnimatedVisibilityContent2(state, content),
    )
}
