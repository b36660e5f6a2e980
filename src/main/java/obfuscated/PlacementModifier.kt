/*
 * Modifier element interface whose implementers receive onPlaced with a DelegatingDrawScope; its
 * DefaultImpls class is empty.
 */
package obfuscated

import androidx.compose.ui.Modifier

interface PlacementModifier : Modifier.Element {
    fun onPlaced(scope: DelegatingDrawScope)

    class DefaultImpls
}
