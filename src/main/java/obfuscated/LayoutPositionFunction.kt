/*
 * Each time it is invoked with coordinates, it writes the element's root-relative left and top to
 * the first two states. It writes the right and top of the layout reached by calling parentLayout
 * twice and then parentCoordinates to the last two states.
 */
package obfuscated

/**
 * Stores the element's left and top and its great-grandparent's right and top in the given states.
 */
private class LayoutPositionFunction(
    private val layoutAbsoluteLeftDelegate: FloatState,
    private val layoutAbsoluteTopDelegate: FloatState,
    private val greatGrandParentAbsoluteRightDelegate: FloatState,
    private val greatGrandParentAbsoluteTopDelegate: FloatState,
) : (NodeOwner2) -> Unit {
    override fun invoke(coordinates: NodeOwner2) {
        val bounds = coordinates.getBoundsInRoot()
        val l = bounds.left
        val t = bounds.top
        layoutAbsoluteLeftDelegate.setFloatValue(l)
        layoutAbsoluteTopDelegate.setFloatValue(t)

        val restriction = coordinates.parentLayout()
        val greatGrandparent = restriction?.parentLayout()?.parentCoordinates()
        // When that chain hits null, the last two states keep their previous values.
        if (restriction != null && greatGrandparent != null) {
            val grandParentBounds = greatGrandparent.getBoundsInRoot()
            greatGrandParentAbsoluteRightDelegate.setFloatValue(grandParentBounds.right)
            greatGrandParentAbsoluteTopDelegate.setFloatValue(grandParentBounds.top)
        }
    }
}
