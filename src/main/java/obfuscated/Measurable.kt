package obfuscated

import androidx.compose.ui.layout.Placeable

/**
 * Measures with the given constraints and returns the resulting placeable.
 */
interface Measurable : IntrinsicMeasurable {
    /**
     * Constraints arrive packed into a single Long value.
     */
    fun measure(constraints: Long): Placeable
}
