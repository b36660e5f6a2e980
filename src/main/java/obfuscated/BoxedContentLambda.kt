/*
 * Wraps a composable lambda so that invoking it renders that content inside a Box whose Modifier
 * passes through SemanticsModifiers.appendSemantics.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class BoxedContentLambda(private val content: @Composable () -> Unit) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() =
        Box(SemanticsModifiers.appendSemantics(Modifier, false, SemanticsBlock(3))) {
            content()
        }
}
