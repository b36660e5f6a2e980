/*
 * A callback that writes a picked color and its hex text into two Compose states.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class HexColorChangeHandler(
    private val colorDelegate: MutableState<Color>,
    private val hexStringDelegate: MutableState<String>,
) : (Color, String) -> Unit {

    /**
     * Color is written before hex text, and composables reading either state recompose.
     */
    override fun invoke(color: Color, hexChange: String) {
        colorDelegate.value = color
        hexStringDelegate.value = hexChange
    }
}
