/*
 * Composable that shows a ColorPicker starting at initialColor and copies each color and hex
 * string it reports into the two holders the caller supplies.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun ColorSwatchContent(
    selectionRadius: Float,
    initialColor: ColorValue,
    color: ObservableValue<ColorValue>,
    hexString: ObservableValue<String>,
) {
    // Sets both holders on every pick, so the color and its hex text always come from the same
    // event.
    val buttonCallback: (ColorValue, String) -> Unit = { newColor, newHexString ->
        color.value = newColor
        hexString.value = newHexString
    }
    ColorPicker(
        Modifier,
        selectionRadius,
        initialColor,
        buttonCallback
    )
}
