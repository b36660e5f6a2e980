/*
 * Compose node that answers bring-into-view requests by forwarding them to the replaceable
 * requester, with the child's bounds translated into this node's coordinates; until the node has
 * been placed once, that translation yields null.
 */
package obfuscated

import androidx.compose.ui.Modifier

class BringIntoViewResponderNode(
    var requester: BringIntoViewHandler,
) : Modifier.Node(), BringIntoViewResponder, PlacementListener {

    private var hasPlaced = false

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onPlaced(coordinates: Coordinates) {
        hasPlaced = true
    }

    override suspend fun bringChildIntoView(
        childCoordinates: NodeCoordinates,
        boundsProvider: () -> Bounds?,
    ) {
        // Child bounds moved into this node's coordinate space; null while detached or not yet placed.
        fun localRect(): Bounds? {
            if (!isAttached || !hasPlaced) return null
            val coordinates = requireCoordinates(this)
            val child = childCoordinates.takeIf { it.isAttached } ?: return null
            // Shifts the provided bounds by the child's top-left in local space; a null provider
            // result stays null.
            return boundsProvider()?.translate(coordinates.localBoundsOf(child, false).topLeft)
        }

        val parentRect = { localRect() }
        childScope {
            requester.bringChildIntoView(childCoordinates, boundsProvider, parentRect)
        }
    }
}
