/*
 * Fills a lazy column with one item per entry of ColorPalettes.dataList. PaletteItemKey supplies
 * the item keys, and PaletteItemContent draws each item while sharing the headerIndex state.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ColorPaletteListLazyContent(
    val headerIndex: MutableState<Int>
) : Lambda<Unit>(1), Function1<LazyColumnScope, Unit> {
    override fun invoke(scope: LazyColumnScope) {
        val palette = ColorPalettes.dataList
        val index = headerIndex
        // The count is read on each invocation, so it follows the list's size at that moment.
        val count = palette.size
        val key = PaletteItemKey(palette)
        val itemContent = PaletteItemContent(palette, index)

        scope.items(
            count,
            key,
            ComposableLambdaHolder(-1091073711, itemContent, true)
        )
    }
}
