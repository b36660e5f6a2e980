/*
 * A semantics block that sets traversalIndex to 12 plus the item index, so item 0 gets 12f and
 * item 3 gets 15f.
 */
package obfuscated

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex

private class TraversalIndexSetter(
    private val itemIndex: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.traversalIndex = 12f + itemIndex
    }
}
