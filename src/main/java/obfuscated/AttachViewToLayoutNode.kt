/*
 * Registers a holder view and its layout node with the owner's views handler, and makes sure the
 * wrapped view is a child of the holder.
 */
package obfuscated

import android.view.View

class AttachViewToLayoutNode(
    val view: LayoutRunScope,
    val layoutNode: LayoutNode
) : (TextInputSessionScope) -> Unit {

    override fun invoke(scope: TextInputSessionScope) {
        val owner = scope as? androidx.compose.ui.platform.AndroidComposeView
        // Only an AndroidComposeView gets the two-way map entries, the added view and a
        // semantics-based accessibility delegate. Any other scope skips all of this.
        if (owner != null) {
            owner.androidViewsHandler.holderToLayoutNode[view] = layoutNode
            owner.androidViewsHandler.addView(view)
            owner.androidViewsHandler.layoutNodeToHolder[layoutNode] = view
            view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            ViewCompat.setAccessibilityDelegate(view, SemanticsAccessibilityDelegate(owner, layoutNode, owner))
        }
        // The parent check stops a second call from adding the same child to this holder again.
        if (view.view.parent != this.view) {
            this.view.addView(view.view)
        }
    }

}
