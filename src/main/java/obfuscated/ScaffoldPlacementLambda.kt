/*
 * Positions scaffold content in one placement pass. The body goes below the top bar and the top
 * bar at the origin. The sheet is centered horizontally at the top, and the snackbar is centered
 * above either the sheet edge or the layout bottom. Each slot's width and height is the largest
 * among its placeables, and an empty slot counts as 0.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable
import kotlin.math.max
import kotlin.math.roundToInt

@GeneratedMarker
private class ScaffoldPlacementLambda(
    private val sheetPlaceables: List<Placeable>,
    private val layoutWidth: Int,
    private val snackbarPlaceables: List<Placeable>,
    private val sheetState: Route,
    private val sheetOffset: () -> Float,
    private val layoutHeight: Int,
    private val bodyPlaceables: List<Placeable>,
    private val topBarPlaceables: List<Placeable>,
    private val topBarHeight: Int
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        val sheetWidth = sheetPlaceables.maxOfOrNull { it.width } ?: 0
        // Clamped at 0, so a sheet wider than the layout starts at the left edge; for example,
        // layout 400 and sheet 360 give x 20.
        val sheetOffsetX = max(0, (layoutWidth - sheetWidth) / 2)

        val snackbarWidth = snackbarPlaceables.maxOfOrNull { it.width } ?: 0
        val snackbarHeight = snackbarPlaceables.maxOfOrNull { it.height } ?: 0
        // Not clamped, so a snackbar wider than the layout gets a negative x.
        val snackbarOffsetX = (layoutWidth - snackbarWidth) / 2
        // The snackbar's bottom edge sits on the rounded sheetOffset while the sheet is
        // PartiallyExpanded, and on the layout bottom otherwise. Example: height 800,
        // snackbar 48 gives y 752.
        val snackbarOffsetY =
            when (sheetState.currentValue()) {
                RouterContent.PartiallyExpanded -> sheetOffset().roundToInt()
                RouterContent.Expanded, RouterContent.Gone -> layoutHeight
            } - snackbarHeight

        // Placed in drawing order: body, top bar, sheet, then snackbar
        with(scope) {
            bodyPlaceables.forEach { placeable ->
                placeable.placeRelative(x = 0, y = topBarHeight)
            }
            topBarPlaceables.forEach { placeable ->
                placeable.placeRelative(x = 0, y = 0)
            }
            sheetPlaceables.forEach { placeable ->
                placeable.placeRelative(x = sheetOffsetX, y = 0)
            }
            snackbarPlaceables.forEach { placeable ->
                placeable.placeRelative(x = snackbarOffsetX, y = snackbarOffsetY)
            }
        }
    }
}
