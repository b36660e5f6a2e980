/*
 * Adds one lazy-list item per color: a column with an optional section header, then a palette tile
 * whose layer block and click action are remembered per index.
 */
package obfuscated

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Expects keys to hold at least as many entries as items, since keys[index] is read for each item.
 */
fun LazyListScope.ColorPaletteItemContent(
    items: List<Color>,
    selectedColorIndex: MutableState<Int>,
    onColorChange: (Color) -> Unit,
    keys: List<Int>
) {
    itemsIndexed(items) { index, color ->
        Column(verticalArrangement = Arrangement.Top) {
            // Section Headers
            when (index) {
                // Only indices 0 and 10 get a header, so Primary heads the first ten tiles and
                // Accent the rest.
                0 -> Text(text = "Primary", modifier = Modifier.padding(8.dp), fontSize = 24.sp, fontWeight = FontWeight.p)
                10 -> Text(text = "Accent", modifier = Modifier.padding(8.dp), fontSize = 24.sp, fontWeight = FontWeight.p)
            }

            // Rebuilt only when the state object or the index changes, not on each recomposition.
            val layerBlock = remember(selectedColorIndex, index) {
                ColorItemLayerBlock(index, selectedColorIndex)
            }
            val onClick = remember(selectedColorIndex, index, onColorChange, color) {
                ColorItemClickAction(index, onColorChange, color, selectedColorIndex)
            }
            // Indices 5 to 9 take Color.f; any other index, such as 3 or 10, takes Color.c.
            val textColor = if (index in 5..9) Color.f else Color.c
            // graphicsLayer comes first, so its transform also applies to the shadow drawn after
            // it.
            ColorPaletteItem(
                Modifier
                    .graphicsLayer(layerBlock)
                    .shadow(2.dp, RoundedCornerShape(4))
                    .fillMaxWidth()
                    .clickable(onClick = onClick),
                keys[index].toString(),
                color,
                textColor
            )
        }
    }
}
