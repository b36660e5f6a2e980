/*
 * Builds one LazyLayoutItem per measured index, combining the per-item data passed to createItem
 * with fixed layout settings held by this factory. The layout direction is read from measureScope,
 * and the item animator from placementState, on every call, so each item gets their values current
 * at that moment.
 */
package obfuscated

class LazyItemFactory(
    containerConstraints: Long,
    val isVertical: Boolean,
    measure: LazyLayoutMeasure,
    val measureScope: LazyMeasureScope,
    val itemCount: Int,
    val spacing: Int,
    val horizontalArrangement: LayoutAlignment.HorizontalArrangement,
    val verticalArrangement: LayoutAlignment.VerticalArrangement,
    val beforeContentPadding: Int,
    val afterContentPadding: Int,
    val visualOffset: Long,
    val placementState: PlacementState,
) : LazyItemFactoryBase(containerConstraints, isVertical, measure, measureScope) {

    override fun createItem(
        index: Int,
        key: Any,
        contentType: Any?,
        placeables: List<*>,
        constraints: Long,
    ): LazyLayoutItem {
        // The last item gets no spacing after it
        val currentMainAxisSpacing = if
                (index == itemCount - 1) 0 else spacing

        val layoutDirection = measureScope.scope.layoutDirection
        val animator = placementState.itemAnimator

        return LazyLayoutItem(
            index,
            placeables,
            isVertical,
            horizontalArrangement,
            verticalArrangement,
            layoutDirection,
            beforeContentPadding,
            afterContentPadding,
            currentMainAxisSpacing,
            visualOffset,
            key,
            contentType,
            animator,
            constraints,
        )
    }
}
