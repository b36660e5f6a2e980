/*
 * Stores a laid-out node's bounds into a Compose state each time coordinates are delivered.
 */
package obfuscated

import android.os.Build

private class ComposableBoundsUpdater(
    private val composableBounds: MutableState<BoundsRect?>,
) : (NodeCoordinates) -> Unit {

    override fun invoke(coordinates: NodeCoordinates) {
        composableBounds.value =
            if (Build.VERSION.SDK_INT >= 26) {
                CoordinatesUtils.windowBounds(coordinates)
            } else {
                CoordinatesUtils
                    .rootCoordinates(coordinates)
                    .boundingBoxOf(coordinates, true)
            }
    }
}
