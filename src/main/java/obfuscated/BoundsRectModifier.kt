package obfuscated

import android.graphics.Rect
import androidx.compose.ui.Modifier

@AnnotationD
@AnnotationC
abstract class BoundsRectModifier : Modifier.Node(), PositionAwareNode {
    var cachedRect: Rect? = null

    override fun onPlaced(layoutCoordinates: PlacementCoordinates) {
        // Bounds are taken relative to the root so every node reports into the same coordinate
        // space.
        val bounds = rootCoordinates(layoutCoordinates).boundsOf(layoutCoordinates, true)
        val androidRect = Rect(
            roundToPixel(bounds.left),
            roundToPixel(bounds.top),
            roundToPixel(bounds.right),
            roundToPixel(bounds.bottom)
        )

        val region = createRegion()

        // Replace the previously reported bounds with the new ones.
        cachedRect?.let {
            region.remove(it)
        }

        // Empty bounds, for example zero width, are not added, but they are still cached so the
        // next placement removes nothing extra.
        if (!androidRect.isEmpty) {
            region.add(androidRect)
        }

        applyRect(region)

        // Saved so the next placement or detach removes exactly the rectangle added here.
        cachedRect = androidRect
    }

    override fun onDetach() {
        val region = createRegion()

        cachedRect?.let {
            region.remove(it)
        }

        applyRect(region)

        // Cleared so a later placement does not remove a rectangle that is already gone.
        cachedRect = null
    }


    /**
     * Receives the region after the node's bounds were added or removed.
     */
    abstract fun applyRect(region: RectList)

    /**
     * Returns the region the node's bounds are added to and removed from.
     */
    abstract fun createRegion():  RectList
}
