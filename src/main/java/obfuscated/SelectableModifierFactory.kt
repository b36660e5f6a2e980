/*
 * Builds a Modifier.selectable inside a composition. The modifier is unselected and disabled, has
 * no role and an empty click, and uses the current LocalIndication. A NodeIndication gets no
 * interaction source. Any other indication gets one InteractionTracker, which is remembered in the
 * composition slot. Each branch opens its own replace group, so the slot layout stays apart for
 * the two cases.
 */
package obfuscated

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("unused")
@ClassTag
internal class SelectableModifierFactory : Function3<Modifier?, Composer?, Int, Modifier> {
    override fun invoke(composed: Modifier?, composer: Composer?, value: Int): Modifier {
        composer!!.startReplaceGroup(290332169)
        val ko = composer.consume(LocalIndication) as VisualIndication
        val nc = if (ko is NodeIndication) {
            composer.startReplaceGroup(-778338818)
            composer.endReplaceGroup()

            null
        } else {
            composer.startReplaceGroup(-778206200)
            var remembered = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet. The tracker is created once,
            // stored, and then reused on every later recomposition.
            if (remembered === Composer.Empty) {
                remembered = InteractionTrackers.create()
                composer.updateRememberedValue(remembered)
            }
            val tracker = remembered as InteractionTracker
            composer.endReplaceGroup()
            tracker
        }

        val forCaching = Modifier.selectable(
            selected = false,
            interactionSource = nc,
            indication = ko,
            enabled = false,
            role = null,
            onClick = {}
        )
        composer.endReplaceGroup()
        return forCaching
    }
}
