/*
 * Returns a ModifierState built from the highlight color of the value read through
 * EmptyMarkerFour6. The state is kept in the composer's remembered slot and rebuilt only when that
 * value changes or nothing has been stored yet.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class RememberedModifierFactory : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        factory: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        // The fixed group key keeps the remembered slot at the same place across recompositions,
        // so start and end must stay paired.
        composer.startReplaceGroup(359872873)
        val themeColor = EmptyMarkerFour6.current(composer)
        val themeChanged = composer.changed(themeColor)
        var state = composer.rememberedValue()
        // Only rebuilt when the theme changes
        if (themeChanged || state === Composer.Empty) {
            state = ModifierState(themeColor.highlightColor)
            composer.updateRememberedValue(state)
        }
        composer.endReplaceGroup()
        // The cast holds because this slot is only ever written with a ModifierState.
        return state as ModifierState
    }
}
