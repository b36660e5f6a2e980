/*
 * Callback that stores each bounds value it receives into the shared state.
 */
package obfuscated

import androidx.compose.runtime.MutableState

class AnchorBoundsSetter(private val anchorBounds: MutableState<NodeOwner2>)
    : Function1<NodeOwner2, Unit> {
    override fun invoke(bounds: NodeOwner2) {
        anchorBounds.value = bounds
    }
}
