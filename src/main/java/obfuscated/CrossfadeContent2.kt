/*
 * Draws one state's content inside a Transition, fading it in when the transition targets that
 * state and out otherwise.
 */
package obfuscated

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

@Composable
internal fun <T> Transition<T>.CrossfadeContent2(
    animationSpec: FiniteAnimationSpec<Float>,
    stateForContent: T,
    content: @Composable (T) -> Unit
) {
    val alpha by animateFloat(
        transitionSpec = { animationSpec }
    ) {
        // E.g. going from A to B, A's copy animates alpha from 1 to 0 while B's goes from 0 to 1.
        if (it == stateForContent) 1f else 0f
    }

    Box(Modifier.graphicsLayer { this.alpha = alpha }) {
        content(stateForContent)
    }
}
