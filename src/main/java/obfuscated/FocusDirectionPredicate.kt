/*
 * Tests a FocusTargetNode by calling its L method with the mutable focusDirection, which starts at
 * zero.
 */
package obfuscated

import androidx.compose.ui.focus.FocusTargetNode

internal class FocusDirectionPredicate protected constructor() : Function1<FocusTargetNode, Boolean> {
    
    var focusDirection = 0

    override fun invoke(node: FocusTargetNode): Boolean {
        return node.L(focusDirection)
    }
}
