/*
 * Draws a full-width, vertically centred row with a single dropdown. The picked index is kept in
 * remembered Compose state, so it survives recomposition, and each change reported by the dropdown
 * recomposes the row with the new index.
 */
package obfuscated

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ColorModelSelectorLambda(compositeColor: EmptyMarkerNineteen3, colorModel: ColorModel) {
    // Labels shown in the dropdown, in index order; the selected index points into this list.
    val colorModels = listOf("HEX", "HSV", "HSL")
    // Starts at 0, the first label, and lasts only while this composable stays in the composition.
    var selectedModelIndex by remember { mutableStateOf(0) }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().padding(2.dp)
    ) {
        DropdownFieldComposable.DropdownField(
            options = colorModels,
            selectedIndex = selectedModelIndex,
            onValueChanged = {
                selectedModelIndex = it
            })
    }
}
