/*
 * Forwards modifier creation to textDefaults, always passing true for fill whatever the caller
 * gives.
 */
package obfuscated

import androidx.compose.ui.Modifier

internal class ScopedModifierDelegate(val textDefaults: TextDefaults) : SimCardScope, ModifierFactory {
    override fun createModifier(modifier: Modifier, textUnit: Float, fill: Boolean): Modifier =
        textDefaults.createModifier(modifier, textUnit, true)
}
