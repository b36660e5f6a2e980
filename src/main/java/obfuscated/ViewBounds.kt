/*
 * Helpers for view ancestry, translating bounds between two views' screen positions, and fetching
 * a node's interop view.
 */
package obfuscated

import android.graphics.Rect
import android.view.View
import android.view.ViewParent

import androidx.compose.ui.Modifier

fun haveCommonParent(view1: View, view2: View): Boolean {
    var parent: ViewParent? = view2.parent
    while (parent != null) {
        // True when any ancestor of view2 is view1's direct parent. A null parent of view1 never
        // matches.
        if (parent === view1.parent) return true
        parent = parent.parent
    }
    return false
}

fun boundsRelativeToView(boundsProvider: BoundsProvider, view: View, otherView: View): Rect? {
    val local = IntArray(2)
    view.getLocationOnScreen(local)

    val other = IntArray(2)
    otherView.getLocationOnScreen(other)

    val rect = boundsProvider.currentBounds() ?: return null

    // Moves bounds into otherView's frame. For example, view at x 100, otherView at x 40 and left
    // 10 give 100 + 10 - 40 = 70, with fractions truncated.
    return Rect(
        local[0] + rect.left.toInt() - other[0],
        local[1] + rect.top.toInt() - other[1],
        local[0] + rect.right.toInt() - other[0],
        local[1] + rect.bottom.toInt() - other[1]
    )
}

fun Modifier.Node.getInteropView(): View = checkNotNull(
    node.requireLayoutNode().viewHolder?.getInteropView()
) { "Could not fetch interop view" }
