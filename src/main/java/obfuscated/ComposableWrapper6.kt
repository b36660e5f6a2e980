/*
 * Composable lambda object that renders a list item's state through ErrorDialogs and nests the
 * item's ContentSlot4 content inside it.
 */
package obfuscated

import androidx.compose.runtime.Composable

/**
 * Composable content for the list item.
 */
internal class ComposableWrapper6(
    val item: ListItemModel,
    val onDismissRequest: ((Throwable?) -> Unit)?,
) : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        val state = item.state
        ErrorDialogs.showStateContent(state, onDismissRequest = onDismissRequest) {
            // A new ContentSlot4 is built on each recomposition from the same item and dismiss
            // callback, then invoked at once.
            ContentSlot4(item, onDismissRequest)()
        }
    }
}
