/*
 * Holds one shared placement function that takes a scope and places nothing.
 */
package obfuscated

import androidx.compose.ui.layout.e0

class NoOpLayoutBlock : nd4<Unit>(1), Function1<e0.a, Unit> {
    override fun invoke(placementScope: e0.a) {
    }

    companion object {
        @JvmField
        val INSTANCE: NoOpLayoutBlock = NoOpLayoutBlock()
    }
}
