/*
 * Each call passes 1f to layer.d when alwaysShowLabel is true, and otherwise passes the current
 * animationProgress value.
 */
package obfuscated

import androidx.compose.ui.graphics.g

internal class GraphicsLayerAlphaBlock(
    private val animationProgress: () -> Float,
    private val alwaysShowLabel: Boolean,
) : (g) -> Unit {
    override fun invoke(layer: g) {
        layer.d(if (alwaysShowLabel) 1f else animationProgress())
    }
}
