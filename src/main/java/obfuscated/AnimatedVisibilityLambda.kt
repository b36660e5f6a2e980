/*
 * Wraps a call to AnimatedVisibility in an object that can be passed wherever a composable lambda
 * with no parameters is expected. Visibility, modifier, enter and exit transitions, label and
 * scoped content are captured as fields, and invoking the object forwards each of them unchanged.
 */
package obfuscated

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class AnimatedVisibilityLambda(
    private val animatedVisibility: ModifierFactory4,
    private val visible: Boolean,
    private val modifier: Modifier,
    private val enter: EnterTransition,
    private val exit: ExitTransition,
    private val label: String,
    private val content: @Composable (AnimatedVisibilityScope.() -> Unit)
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        obfuscated.AnimatedVisibility(
            visible = visible,
            modifier = modifier,
            enter = enter,
            exit = exit,
            label = label,
            content = content
        )
    }
}
