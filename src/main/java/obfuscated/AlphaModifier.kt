/*
 * Returns the modifier unchanged at alpha 1.0 and otherwise adds a graphics layer with that alpha.
 */
package obfuscated

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

object AlphaModifier {
    fun withAlpha(modifier: Modifier, alpha: Float): Modifier {
        if (alpha != 1.0F) {
            return modifier.graphicsLayer(alpha = alpha)
        }
        return modifier
    }
}
