/*
 * Receiver for indicator content, building a Modifier from a tab index and its selection.
 */
package obfuscated

import androidx.compose.ui.Modifier

@StableScope
interface IndicatorModifierFactory {
    fun createModifier(modifier: Modifier.Companion, index: Int, selected: Boolean): Modifier
}
