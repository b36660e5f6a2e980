/*
 * Callback over focus target nodes: each call marks the shared foundFocusable ref as true, then
 * returns node.L(focusDirection). Both fields must be set before the first call.
 */
package obfuscated

import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class FocusSearchFunction : Lambda<Boolean>(0,
    ), Function1<FocusTargetNode, Boolean> {

    internal var focusDirection: Int = 0

    internal lateinit var foundFocusable: Ref.BooleanRef

    public override fun invoke(node: FocusTargetNode): Boolean {
        foundFocusable.element = true
        return node.L(focusDirection)
    }
}
