/*
 * Builds modifiers by delegating to the text defaults, always passing true.
 */
package obfuscated

import androidx.compose.ui.Modifier

internal class ModifierWrapper(
    val textDefaults: TextDefaults
) : SlotProvider, ModifierFactory4 {
    override fun createModifier(modifier: Modifier, value: Float, flag: Boolean): Modifier =
        textDefaults.applyModifier(modifier, value, true)
}
