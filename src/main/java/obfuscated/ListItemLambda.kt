/*
 * Passes each index and item it receives straight to host.handleItem.
 */
package obfuscated

internal class ListItemLambda(
    private val host: ItemListHost,
) : Lambda<Unit>(2), Function2<Int, ItemState, Unit> {
    override fun invoke(
        index: Int,
        item: ItemState,
    ) {
        host.handleItem(index, item)
    }
}
