/*
 * Composed modifier factory that returns an InsetsPaddingModifier built from the current insets
 * holder's state. The modifier is remembered across recompositions inside its own replaceable
 * group.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@AnnotationD
class PersistentStateModifier : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, unused: Int): Modifier {
        composer.startReplaceableGroup(359872873)

        val insets = InsetsHolder.current(composer)
        // A new modifier is created only when the insets object changed or nothing is remembered
        // yet. Otherwise the remembered one is returned, so unchanged insets yield the same
        // instance.
        val changed = composer.changed(insets)

        val rememberedValue = composer.rememberedValue()
        val result: Modifier = if (changed || rememberedValue === Composer.Empty) {
            val created = InsetsPaddingModifier(insets.insetsState)
            composer.updateRememberedValue(created)
            created
        } else rememberedValue as InsetsPaddingModifier

        composer.endReplaceableGroup()
        return result
    }

}
