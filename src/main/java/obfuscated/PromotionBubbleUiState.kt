/*
 * Immutable data holding a required value text, an optional prefix and suffix, a size in Dp, and a
 * shape.
 */
package obfuscated

import androidx.compose.ui.unit.Dp

@OuterClass
data class PromotionBubbleUiState(
    val prefix: String?,
    val value: String,
    val suffix: String?,
    val size: Dp,
    val shape: Shape
) {
    /**
     * Both direction flags default to false, so Shape() sets neither direction.
     */
    @OuterClass
    data class Shape(
        val directionBottomStart: Boolean = false,
        val directionBottomEnd: Boolean = false
    )
}
