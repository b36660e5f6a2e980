/*
 * Draws the color picker content inside a bordered box with the dialog's shape and background, at
 * 2 dp elevation, passing the shared color and hex states through.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
internal fun ColorPickerDialogLambda2(
    modifier:Modifier,
    dialogShape:Shape,
    dialogBackgroundColor:Long,
    selectionRadius:Float,
    initialColor:Long,
    color:MutableState<ColorValue>,
    hexString:MutableState<String>
) {
    BorderedBox(modifier,dialogShape, dialogBackgroundColor, elevation = 2.dp) {
        ColorPickerContent7(selectionRadius, initialColor, color, hexString)
    }

}
