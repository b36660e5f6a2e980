/*
 * Emits one dropdown menu item for each option, in list order, each labelled with its option text
 * and clicked through a remembered handler.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun D41.ExposedDropdownItems(
    selectedOptionText: qd5<String>,
    expanded: qd5<Boolean>,
    options: List<String>,
    onSelected: (Int) -> Unit,
) {
    options.forEachIndexed { index, option ->
        val onClick = remember(selectedOptionText, option, expanded, onSelected, index) {
            // All five inputs are remember keys, so the handler is rebuilt only when one of them
            // changes.
            DropdownItemClick(option, onSelected, index, selectedOptionText, expanded)
        }
        DropdownMenuItems.Item(onClick = onClick) {
            DropdownItemLabel(option)
        }
    }
}
