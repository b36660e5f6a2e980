/*
 * Maps an enter or exit state to a fade alpha. PreEnter takes the enter transition's fade alpha
 * and PostExit the exit's, while Visible is always 1.
 */
package obfuscated

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import kotlin.jvm.internal.Lambda

private class EnterExitScaleProvider(
    private val enter: EnterTransition,
    private val exit: ExitTransition
) : Lambda<Float>(1), (EnterExitState) -> Float {
    override fun invoke(enterExitState: EnterExitState): Float {
        return when (enterExitState) {
            // A transition without a fade yields 1, so it stays fully opaque.
            EnterExitState.PreEnter -> enter.data.fade?.alpha ?: 1f
            EnterExitState.Visible -> 1f
            EnterExitState.PostExit -> exit.data.fade?.alpha ?: 1f
        }
    }
}
