/*
 * Places one carousel item when invoked with a placement scope. The item goes down with a graphics
 * layer whose settings come from a CarouselItemDrawer. That drawer is built from this placer's
 * scroll state, keyline result, index, orientation flag, item details, clip shape and layout
 * direction.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable

private class CarouselItemPlacer(
    private val placeable: Placeable,
    private val state: CarouselScrollState,
    private val strategyResult: KeylineStrategyResult,
    private val index: Int,
    private val isVertical: Boolean,
    private val carouselItemInfo: CarouselItemDetails,
    private val clipShape: AnimationFactory,
    private val isRtl: Boolean
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // The item is placed at 0, 0, and the layer block gets every constructor value unchanged.
        scope.placeWithLayer(
            placeable = placeable, layerBlock = CarouselItemDrawer(
                state = state,
                strategyResult = strategyResult,
                index = index,
                isVertical = isVertical,
                carouselItemInfo = carouselItemInfo,
                clipShape = clipShape,
                isRtl = isRtl
            ), x = 0, y = 0
        )
    }
}
