/*
 * Shows a dialog that holds the picked color and its HSL form in two remembered states, and passes
 * both to ColorPickerContent along with the styling arguments. Both states are seeded from
 * initialColor only once per composition, so a later change to initialColor does not reset them. A
 * dismiss request runs an action built from onDismiss and both states.
 */
package obfuscated

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun HslColorPickerDialog(
    modifier: Modifier = Modifier,
    initialColor: Long,
    selectionRadius: Float = 8f,
    dialogBackgroundColor: Long = ColorValue.DefaultBackground.value,
    dialogShape: Shape = RoundedCornerShape(5.dp),
    onDismiss: (ColorValue, String) -> Unit,
) {
    val pickedColorState = remember {
        mutableStateOf(
            value = ColorValue(
                initialColor
            ).copy()
        )
    }

    // This state is seeded once from the picked color's initial value; nothing here keeps it in
    // step when pickedColorState later changes.
    val pickedHslState = remember {
        mutableStateOf(
            value = ColorToHsl.toHsl(
                pickedColorState.value.value
            )
        )
    }

    // The action is rebuilt only when onDismiss or one of the remembered state objects changes, so
    // Dialog gets the same callback across ordinary recompositions.
    val dismiss = remember(
        onDismiss,
        pickedColorState,
        pickedHslState
    ) {
        dismissAction(
            onDismiss = onDismiss,
            pickedColorState = pickedColorState,
            pickedHslState = pickedHslState
        )
    }

    Dialog(
        onDismissRequest = dismiss
    ) {
        ColorPickerContent(
            modifier = modifier,
            dialogShape = dialogShape,
            dialogBackgroundColor = dialogBackgroundColor,
            selectionRadius = selectionRadius,
            initialColor = initialColor,
            pickedColorState = pickedColorState,
            pickedHslState = pickedHslState
        )
    }
}
