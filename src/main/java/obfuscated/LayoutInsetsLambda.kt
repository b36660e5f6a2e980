/*
 * A layout callback that lays out the node and notifies the owner. When the view's screen position
 * or size has changed since the previous call, it dispatches adjusted window insets to the view
 * again.
 */
package obfuscated

internal class LayoutInsetsLambda(private val runScope: LayoutRunScope, private val layoutNode: LayoutNode) : (NodeOwner2) -> Unit {
    override fun invoke(coordinates: NodeOwner2) {
        runScope.layoutAccordingTo(layoutNode)
        runScope.owner.onLayoutChange()

        // The old position is read before getLocationOnScreen overwrites the shared array, so old
        // and new values can be compared.
        val left = runScope.locationOnScreen[0]
        val top = runScope.locationOnScreen[1]
        runScope.view.getLocationOnScreen(runScope.locationOnScreen)
        val oldWindowSize = runScope.lastSize
        runScope.lastSize = coordinates.size()

        runScope.lastInsets?.let { window ->
            if (left != runScope.locationOnScreen[0] || top != runScope.locationOnScreen[1] || !IntSize.rawEquals(oldWindowSize, runScope.lastSize)) {
                runScope.adjustInsets(window).toWindowInsets()?.let { insets ->
                    runScope.view.dispatchApplyWindowInsets(insets)
                }
            }
        }
    }
}
