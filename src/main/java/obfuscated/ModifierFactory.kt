package obfuscated

import androidx.compose.ui.Modifier

@RuntimeMarker4
@FloatPairAnnotation
interface ModifierFactory {

    class ModifierOptions()

    fun Modifier.weight(
        weight: Float,
        fill: Boolean,
    ): Modifier

    fun Modifier.align(
        alignment: Alignments.HorizontalArrangement,
    ): Modifier
}
