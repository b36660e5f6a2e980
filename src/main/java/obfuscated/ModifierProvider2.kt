/*
 * Immutable contract that builds a Modifier from an element, or from a modifier plus alignment.
 */
package obfuscated

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier

@RuntimeMarker4
@Immutable
interface ModifierProvider2 {
    fun toModifier(element: Modifier.a): Modifier

    fun applyTo(modifier: Modifier, alignment: Alignment): Modifier
}
