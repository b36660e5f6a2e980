package obfuscated

import androidx.compose.runtime.Composable

/**
 * Renders the item at the given index with [itemContent].
 */
class ItemContentLambda(
    private val itemContent: @Composable (Any) -> Unit,
    private val items: List<Any>,
) {
    @Composable
    operator fun invoke(index: Int) {
        // Throws IndexOutOfBoundsException when index is outside 0 until items.size.
        itemContent.invoke(items[index])
    }
}
