/*
 * Passes both colors, the selected flag and the content straight to ColorTransition, adding
 * nothing of its own.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun SelectionBoxContent4(activeColor: Color, inactiveColor: Color, selected: Boolean, content: @Composable () -> Unit) {
    ColorTransition(activeColor = activeColor, inactiveColor = inactiveColor, selected = selected, content = content)
}
