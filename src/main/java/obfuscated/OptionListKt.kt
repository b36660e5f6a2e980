/*
 * Renders the popup controller held in an Options2's current item, together with every controller
 * shown before it, stacked in a top-start Box. SelectedItemContent unwraps the current item's
 * state value and hands it to ItemsContent. ItemsContent keeps a remembered ItemsState across
 * recompositions, so its entries accumulate instead of being replaced.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalAccessibilityManager

@Composable
fun SelectedItemContent(
    ordering: Options2,
    modifier: Modifier = Modifier,
    content: @Composable (PopupController) -> Unit = { }
) {
    val value = (ordering.currentItem as MutableValueState<*>).value as PopupController?
    val q = LocalAccessibilityManager.current
    LaunchedEffect(value) {
    }
    ItemsContent((ordering.currentItem as MutableValueState<*>).value as PopupController?, modifier, content)
}

@Composable
fun ItemsContent(
    current: PopupController?,
    modifier: Modifier = Modifier,
    content: @Composable (PopupController) -> Unit
) {
    val state = remember { ItemsState<PopupController>() }
    // Rebuild the entries whenever the current item changes, keeping the previous keys
    if (current != state.current) {
        state.current = current
        val keys = state.items.map { it.key }.toMutableList()
        if (!keys.contains(current)) {
            keys.add(current)
        }
        state.items.clear()
        // filterNotNull drops a null current, so switching to null adds no entry. For example,
        // keys [A] and current B give [A, B], and a later null still leaves [A, B].
        for (itemKey in keys.filterNotNull()) {
            state.items.add(ItemEntry(itemKey) { children -> children() })
        }
    }
    Box(modifier, Alignment.TopStart) {
        state.scope = currentRecomposeScope
        for (item in state.items) {
            // Keying by controller keeps each entry's composition state tied to its controller
            // when the list is rebuilt.
            key(item.key) {
                item.content { content(item.key) }
            }
        }
    }
}
