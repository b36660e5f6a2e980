/*
 * Renders an editable list of gradient color stops: one ColorSwatch per stop, then an add button
 * and a 10 dp spacer. Edits are reported by stop index. The add button's click handler is built
 * from onAddColorStop and the given color.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun GradientStopsEditor(
    colorStops: List<SerializablePair<Float, ColorValue>>,
    onAddColorStop: (SerializablePair<Float, ColorValue>) -> Unit,
    color: Long,
    onRemoveClick: (Int) -> Unit,
    onValueChange: (Int, SerializablePair<Float, ColorValue>) -> Unit
) {
    Column {
        // Each swatch gets its list position, and IndexedPairChangeListener binds that same index,
        // so a value change targets the stop at that position.
        colorStops.forEachIndexed { index, stop ->
            ColorSwatch(
                index = index,
                colorViewValue = stop.second.value,
                offset = stop.first,
                onColorChange = IndexedPairChangeListener(index, onValueChange),
                onColorRemove = RemoveClickLambda(onRemoveClick)
            )
        }
        SheetContentDefault(
            onClick = GradientColorStopAdder(onAddColorStop, color),
            modifier = Modifier.fillMaxWidth(),
            content = ComposableLambdas.addColorButtonLabel
        )
        SpacerBox(Modifier.height(10.dp))
    }
}
