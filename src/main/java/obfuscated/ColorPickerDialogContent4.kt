/*
 * Lays out the body of a color picker dialog as a column with the ring picker above a dismiss
 * button. Both the picker's change action and the dismiss action share the same color and
 * hexString state holders. The picker writes each new choice into them, and the dismiss action
 * reads them back when it hands the result to onDismiss.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ColorPickerDialogContent4(
    initialColor: Long,
    ringOuterRadiusFraction: Float,
    ringInnerRadiusFraction: Float,
    ringBackgroundColor: Long,
    ringBorderStrokeColor: Long,
    ringBorderStrokeWidth: Float,
    selectionRadius: Float,
    color: MutableState<ColorValue>,
    hexString: MutableState<String>,
    dirty: Int,
    onDismiss: (ColorValue, String) -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Inside the Column, weight(1f) gives the picker all the height left after the button is
        // measured.
        ColorPicker(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(Color(0xCC212121), RoundedCornerShape(5.dp))
                .padding(horizontal = 10.dp, vertical = 2.dp),
            initialColor = initialColor,
            ringOuterRadiusFraction = ringOuterRadiusFraction,
            ringInnerRadiusFraction = ringInnerRadiusFraction,
            ringBackgroundColor = ringBackgroundColor,
            ringBorderStrokeColor = ringBorderStrokeColor,
            ringBorderStrokeWidth = ringBorderStrokeWidth,
            selectionRadius = selectionRadius,
            onColorChange = remember(color, hexString) {
                // The remember keys make the action object survive recomposition, so it is rebuilt
                // only when a different state holder is passed in.
                ColorChangeAction(
                    color = color,
                    hexString = hexString
                )
            }
        )

        // The dismiss action is remembered against the callback and both states, so a new
        // onDismiss is picked up on the next composition.
        ColorPickerDismissButton(
            onClick = remember(onDismiss, color, hexString) { ColorPickerDismissAction(onDismiss, color, hexString) },
            color = ColorValue.Black,
            content = ComposableSingletons9.lambda2
        )
    }
}
