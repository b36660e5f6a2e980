/*
 * Measures one lazy-layout item by index. It looks up the item's key and content type from screen,
 * measures its placeables through intervalPlaceables and takes a height from the constraints. It
 * then passes all of these to the subclass's createItem. measure forwards to measureItem with the
 * fixed count as the item argument, so a subclass only has to supply createItem.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable

@GeneratedMarker
@DataClassAnnotation
internal abstract class FixedCellMeasurer(
    @JvmField val screen: ScreenDependencies,
    @JvmField val measureScope: LazyMeasureScope,
    @JvmField val count: Int
) : BaseCellMeasurer<ChildNodeSpec>() {
    override fun measure(
        index: Int,
        before: Int,
        after: Int,
        constraints: Long
    ) = measureItem(index, before, after, count, constraints)

    abstract fun createItem(
        index: Int,
        key: Any,
        contentType: Any?,
        runtimeRefCount: Int,
        item: Int,
        placeables: List<Placeable>,
        before: Long,
        after: Int,
        isVertical: Int
    ): ChildNodeSpec

    fun measureItem(
        index: Int,
        before: Int,
        after: Int,
        item: Int,
        constraints: Long
    ): ChildNodeSpec {
        val key = screen.getKey(index)
        val contentType = screen.getContentType(index)

        val placeables = intervalPlaceables(measureScope, index, constraints)
        // Uses maxHeight when the height is fixed. Otherwise it calls failWith unless
        // isFixedHeight holds, and then uses minHeight.
        val childCount = if (constraints.hasFixedHeight) {
            constraints.maxHeight
        } else {
            if (!constraints.isFixedHeight) {
                failWith("does not have fixed height")
            }
            constraints.minHeight
        }

        return createItem(
            index,
            key,
            contentType,
            childCount,
            item,
            placeables,
            constraints,
            before,
            after
        )
    }
}
