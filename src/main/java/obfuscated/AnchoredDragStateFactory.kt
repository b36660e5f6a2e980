/*
 * Builds a SwipeDismissState for a given starting value, reusing the stored density, change check
 * and positional threshold on each call.
 */
package obfuscated

import androidx.compose.ui.unit.Density

internal class AnchoredDragStateFactory(
    val confirmValueChange: (SwipeDismissValue) -> Boolean,
    val density: Density,
    val positionalThreshold: Float.() -> Float,
) : (SwipeDismissValue) -> SwipeDismissState {
    override fun invoke(it: SwipeDismissValue) = SwipeDismissState(it, density, confirmValueChange, positionalThreshold)
}
