/*
 * Passes every argument straight to Material Text. A null textAlign, the default, leaves alignment
 * to Text itself.
 */
package obfuscated

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** A text in the given style and colour. */
@Composable
fun AppText(
    modifier: Modifier,
    text: String,
    style: TextStyle,
    color: Color,
    textAlign: TextAlign? = null,
) {
    Text(text = text, modifier = modifier, style = style, color = color, textAlign = textAlign)
}
