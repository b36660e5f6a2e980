/*
 * Stores a color and a composable body, and on invoke passes both unchanged to IconDecoration.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class IconTintContent(
    private val color: Color,
    private val body: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        IconDecoration(color, body)
    }
}
