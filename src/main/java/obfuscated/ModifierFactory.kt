/*
 * Interface of Modifier extensions for weight and horizontal alignment, plus a factory taking a
 * modifier, a float and a boolean.
 */
package obfuscated

import androidx.compose.ui.Modifier

@RuntimeMarker4
@FloatPairAnnotation
@StableMarker
interface ModifierFactory {

    class ModifierOptions()

    fun Modifier.weight(
        weight: Float,
        fill: Boolean,
    ): Modifier

    fun Modifier.align(
        alignment: Alignments.HorizontalArrangement,
    ): Modifier

    fun createModifier(modifier: Modifier, value: Float, value2: Boolean): Modifier
}
