/*
 * Singleton composable lambda that draws a content placeholder using the given modifier.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ModifierContent : @Composable (Modifier) -> Unit {
    @Composable
    override operator fun invoke(modifier: Modifier) {
        ContentPlaceholder(
            modifier = modifier,
        )
    }
}
