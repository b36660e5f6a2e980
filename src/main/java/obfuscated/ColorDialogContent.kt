/*
 * Draws the colour picker body inside a surface with the given modifier, shape and background at a
 * fixed 2dp elevation. The colour and hex text states are passed through unchanged.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ColorDialogContent(
    modifier: Modifier,
    dialogShape: Shape,
    dialogBackgroundColor: Color,
    color: MutableState<Color>,
    hexString: MutableState<String>,
) {
    val elevation = 2.dp
    Surface(
        modifier = modifier,
        shape = dialogShape,
        color = dialogBackgroundColor,
        elevation = elevation,
    ) {
        ColorPickerBody(color, hexString)
    }
}
