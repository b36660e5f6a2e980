/*
 * Renders the captured option string as a text block.
 */
package obfuscated

import androidx.compose.runtime.Composable

internal class DropdownOptionTextContent(private val selectionOption: String) {
    @Composable
    operator fun invoke(scope: ModifierFactory) {
        TextBlock(selectionOption)
    }
}
