/*
 * Emits one lazy list item per color and hands each row to ColorPaletteItemContent along with the
 * shared selection state and callback.
 */
package obfuscated

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/** Lazy column content listing the available colors. */
internal fun LazyListScope.ColorListContent(
    colors: List<ColorValue>,
    selectedColorIndex: MutableState<Int>,
    onColorChange: (ColorValue) -> Unit,
    keys: List<Int>
) {
    // The color itself is the item key, so the list must not contain duplicate colors.
    items(count = colors.size, key = colors::get) { index ->
        ColorPaletteItemContent(
            colors = colors,
            selectedColorIndex = selectedColorIndex,
            onColorChange = onColorChange,
            keys = keys,
            index = index
        )
    }
}
