package obfuscated

import androidx.compose.ui.Modifier

/**
 * Builds a Modifier from an existing one, a float and a flag.
 */
@StableMarker
@FloatPairAnnotation
interface ModifierFactory {
    fun createModifier(modifier: Modifier, value: Float, value2: Boolean): Modifier
}
