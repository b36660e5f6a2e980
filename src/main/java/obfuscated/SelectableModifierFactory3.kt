/*
 * Composed modifier factory that produces a selectable modifier which can't be selected or
 * clicked, using the current LocalIndication.
 */
package obfuscated

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@MacroMarker
internal object SelectableModifierFactory3 : ComposedModifierFactory {

    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        val indication = LocalIndication.current
        // When the indication is an ItemFactory, no interaction source is passed; otherwise one is
        // created from ScopeFactory and remembered, so the same instance survives recomposition.
        val interactionSource = if (indication is ItemFactory) {
            null
        } else {
            remember { ScopeFactory.create() }
        }
        // The item is disabled and unselected with an empty click handler, so it never responds to
        // clicks.
        return Modifier.selectable(
            selected = false,
            interactionSource = interactionSource,
            indication = indication,
            enabled = false,
            role = null,
            onClick = {}
        )
    }
}
