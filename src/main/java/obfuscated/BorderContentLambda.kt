/*
 * Holds a modifier and a border color so that Content can later draw ColoredBorder with exactly
 * those values.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class BorderContentLambda(
    private val modifier: Modifier,
    private val borderColor: Long,
) {
    @Composable
    fun Content() {
        ColoredBorder(modifier, borderColor)
    }
}
