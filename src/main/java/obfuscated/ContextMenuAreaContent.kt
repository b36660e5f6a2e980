/*
 * Full-width composable that lays out its content with SubcomposeLayout and passes all three
 * layout states to the measure policy.
 */
package obfuscated

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout

internal class ContextMenuAreaContent(
    val modifierState: ComposeLayout,
    val selectionState: ComposeLayout,
    val menuState: ComposeLayout
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SubcomposeLayout(
            modifier = Modifier.fillMaxWidth(1.0f),
            measurePolicy = remember(modifierState, selectionState, menuState) {
                ComposableLambda(0, modifierState, selectionState, menuState)
            }
        )
    }
}
