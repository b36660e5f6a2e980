/*
 * Fills the Android accessibility node for one semantics node of a Compose view. Depending on a
 * check on the view's accessibility delegate, it may hide the node. It sets the node's parent to
 * the nearest ancestor passing a flag check, and it adds traversal links from two id maps held by
 * that delegate. Parent and traversal targets use virtual ids under hostView, unless
 * findViewHolder returns a real view for a target.
 */
package obfuscated

import android.view.View
import androidx.compose.ui.platform.b

@ClassMarker
class SemanticsAccessibilityDelegate(val composeView: b, val semanticsNode: kg4, val hostView: b) : AccessibilityDelegateBase() {
    override fun initializeNodeInfo(host: View, nodeInfo: NodeInfoWrapper) {
        val info = nodeInfo.info
        // The base delegate fills the info first, so everything below overrides or adds to its
        // values.
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info)

        val accessibilityDelegate = this.composeView.v
        // When w() returns true, the node is marked invisible to the user.
        if (accessibilityDelegate.w()) {
            info.setVisibleToUser(false)
        }

        // The walk starts at the immediate parent, so the node itself is never tested.
        var parent: kg4? = semanticsNode.N()

        var organizing: Int? = null
        while (parent != null) {
            // Stops at the first ancestor whose G.d(8) is true and takes that ancestor's b_4 as
            // the id.
            if (parent.G.d(8)) {
                organizing = parent.b_4
                break
            }
            parent = parent.N()
        }

        // Both the root node and a missing ancestor are reported as -1
        if (organizing != null) {
            val rootNode = this.composeView.semanticsOwner.a()
            // Example: with an ancestor id of 5 and a root g of 5 the result is −1, while an
            // ancestor id of 7 is kept as 7.
            organizing = if (organizing == rootNode.g) {
                -1
            } else {
                organizing
            }
        } else {
            organizing = -1
        }

        val virtualViewId: Int = organizing
        val rootView = this.hostView
        // The same id is stored on the wrapper and set on the platform node, both relative to
        // hostView.
        nodeInfo.parentVirtualViewId = virtualViewId
        info.setParent(rootView, virtualViewId)

        val semanticsId = semanticsNode.b_4

        // A lookup result of −1 means this node has no entry, so no traversal link is added.
        val labeledByNode = accessibilityDelegate.E_2.b(semanticsId)
        if (labeledByNode != -1) {
            // When a matching Android view exists it is linked directly; otherwise the link uses
            // hostView with the virtual id.
            val view = findViewHolder(composeView.androidViewsHandler, labeledByNode)
            if (view != null) {
                info.setTraversalBefore(view)
            } else {
                info.setTraversalBefore(rootView, labeledByNode)
            }
            b.e(composeView, semanticsId, info, accessibilityDelegate.G)
        }

        // Same pattern as the block above, but the node is placed after the target, using F and H
        // instead of E_2 and G.
        val descriptionNode = accessibilityDelegate.F.b(semanticsId)
        if (descriptionNode != -1) {
            val view = findViewHolder(composeView.androidViewsHandler, descriptionNode)
            if (view != null) {
                info.setTraversalAfter(view)
            } else {
                info.setTraversalAfter(rootView, descriptionNode)
            }
            b.e(composeView, semanticsId, info, accessibilityDelegate.H)
        }
    }
}
