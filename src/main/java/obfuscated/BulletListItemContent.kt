/*
 * Renders a line of text with an inline status icon built from the flags and item style, and draws
 * it in the item's text style.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BulletListItemContent(text: String, item: ItemStyle, flags: Int, modifier: Modifier) {
    val fullText = "  $text"
    val (labelText, inlineContent) = buildTextEntry(fullText) {
        ContractStatusIconContent(flags, item)
    }
    ValueText(labelText, modifier, item.textStyle, inlineContent)
}
