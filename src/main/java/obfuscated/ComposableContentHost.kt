/*
 * Collects composable menu entries and later draws them in insertion order, giving each the same
 * colors.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@ApiMarker
class ComposableContentHost {
    val contentLambdas = MutableTargetList<@Composable (ContextMenuColors) -> Unit>()

    /**
     * Each call wraps the label, the optional content and the click handler into one entry
     * appended to the list; nothing is drawn until renderContents runs.
     */
    fun addContent(labelProvider: @Composable () -> Unit, content: (@Composable () -> Unit)? = null, onClick: () -> Unit) {

        contentLambdas.add(LabeledButtonContent2(labelProvider, Modifier, content, onClick))
    }

    @Composable
    fun renderContents(colors: ContextMenuColors) {
        contentLambdas.forEach {
            it(colors)
        }
    }

}
