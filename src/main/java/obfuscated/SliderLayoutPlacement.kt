/*
 * Holds precomputed offsets and placeables for a slider's track and two thumbs. When invoked on a
 * placement scope, it calls the scope's r for the track first, then for the start thumb, then for
 * the end thumb, each with its own x and y.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable

private class SliderLayoutPlacement(
    val trackOffsetX: Int,
    val trackOffsetY: Int,
    val startThumbOffsetX: Int,
    val startThumbOffsetY: Int,
    val endThumbOffsetX: Int,
    val endThumbOffsetY: Int,
    val trackPlaceable: Placeable,
    val startThumbPlaceable: Placeable,
    val endThumbPlaceable: Placeable
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(p1: Placeable.PlacementScope) = p1.run {
        r(trackPlaceable, trackOffsetX, trackOffsetY)
        r(startThumbPlaceable, startThumbOffsetX, startThumbOffsetY)
        r(endThumbPlaceable, endThumbOffsetX, endThumbOffsetY)
    }
}
