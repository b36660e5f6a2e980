/*
 * Lays out the color picker dialog as a centered column, with RingColorPicker above ConfirmButton,
 * and passes the ring settings through unchanged. Each picker change is written into colorState
 * and hexStringState, which belong to the caller, so the latest pick outlives this function's
 * recompositions. The button reads both states only when it is clicked and hands them to
 * onDismiss. If nothing was picked yet, onDismiss gets whatever the states already held.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Content of the color picker dialog:
 * - Ring color picker on a translucent dark background (top)
 * - Button that passes the picked color and its hex string to [onDismiss] (bottom)
 */
@Composable
internal fun ColorPickerDialogContent(
    initialColor: Color,
    ringOuterRadiusFraction: Float,
    ringInnerRadiusFraction: Float,
    ringBackgroundColor: Color,
    ringBorderStrokeColor: Color,
    ringBorderStrokeWidth: Float,
    selectionRadius: Float,
    colorState: MutableState<Color>,
    hexStringState: MutableState<String>,
    onDismiss: (Color, String) -> Unit
) {
    // The weight(1f, fill = true) on the picker gives it all height left after the button is
    // measured, so the button always stays visible below it.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Top: color picker filling the remaining space
        RingColorPicker(
            modifier = Modifier
                .fillMaxWidth(1f)
                .weight(1f, fill = true)
                .background(Color(0xCC212121), RoundedCornerShape(5))
                .padding(horizontal = 10.dp),
            initialColor = initialColor,
            ringOuterRadiusFraction = ringOuterRadiusFraction,
            ringInnerRadiusFraction = ringInnerRadiusFraction,
            ringBackgroundColor = ringBackgroundColor,
            ringBorderStrokeColor = ringBorderStrokeColor,
            ringBorderStrokeWidth = ringBorderStrokeWidth,
            selectionRadius = selectionRadius,
            onColorChange = { color, hexString ->
                colorState.value = color
                hexStringState.value = hexString
            }
        )

        // Bottom: hands the picked color over
        ConfirmButton(
            onClick = { onDismiss(colorState.value, hexStringState.value) },
            containerColor = Color.Black
        ) {
            // A null contentDescription means accessibility services do not announce the icon on
            // its own.
            Icon(Icons.Default.Check, contentDescription = null)
        }
    }
}
