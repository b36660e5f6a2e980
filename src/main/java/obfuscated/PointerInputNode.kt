/*
 * Modifier element contract whose implementers receive a LayoutSnapshot through onLayout.
 */
package obfuscated

import androidx.compose.ui.Modifier

interface PointerInputNode : Modifier.Element {
    fun onLayout(layoutSnapshot: LayoutSnapshot)
}
