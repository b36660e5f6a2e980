/*
 * Composables that stack an info layer and an actions layer inside one Box, each drawn by a
 * ContentBox with its own painter and modifier.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun InfoSection(modifier: Modifier, info: BitmapImage) {
    ContentBox(modifier = modifier, painter = InfoPainter(info))
}

@Composable
fun ActionSection(modifier: Modifier, actions: DataConsumptionActions) {
    // Keyed on actions, so ActionsPainter is rebuilt only when actions changes, whereas
    // InfoSection builds a new InfoPainter on every recomposition.
    val painter = remember(actions) { ActionsPainter(actions) }
    ContentBox(modifier = modifier, painter = painter)
}

@Composable
fun DataConsumptionContent(
    modifier: Modifier,
    infoModifier: Modifier,
    attributionModifier: Modifier,
    info: BitmapImage,
    actions: DataConsumptionActions
) {
    Box(modifier) {
        InfoSection(modifier = infoModifier, info = info)
        ActionSection(modifier = attributionModifier, actions = actions)
    }
}
