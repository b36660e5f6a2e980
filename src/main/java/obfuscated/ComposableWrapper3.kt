/*
 * A composable entry point that renders the given layout by invoking it directly.
 */
package obfuscated

import androidx.compose.runtime.Composable

object ComposableWrapper3 {
    @Composable
    @JvmStatic
    fun Render(content: ComposeLayout) { content.invoke() }
}
