/*
 * Fills a lazy list with colour rows. When index is 0, it adds one item for each entry in the
 * profile map. For any other index, it adds a single item range covering every entry in the
 * palette list.
 */
package obfuscated

internal class PaletteLazyColumnContent(
    private val index: Int,
    private val colorProfileMap: Map<String, ColorProfile>,
    private val paletteDataList: List<ColorProfile>,
    private val onColorChange: (UiState) -> Unit,
    private val dirty: Int
) : LambdaBase<Unit>(1), (ActionHandler4) -> Unit {

    override fun invoke(lazyListScope: ActionHandler4) {
        if (index == 0) {
            colorProfileMap.forEach { (key, value) ->
                val hue = (100f * value.fraction).toInt()
                val colorItem = ProfileColorItem(key, hue, value.color, onColorChange, dirty)
                lazyListScope.addItem(ComposableLambda(639866279, colorItem, true))
            }
        } else {
            val items = paletteDataList
            val itemCount = items.size
            val itemTypeLookup = ItemTypeLookup(NoOpFunction1.instance, items)
            val progressItem = ProgressItemContentLambda(dirty, paletteDataList, onColorChange)
            lazyListScope.addItems(itemCount, itemTypeLookup, ComposableLambda(-632812321, progressItem, true))
        }
    }
}
