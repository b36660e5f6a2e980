/*
 * Holds one measured lazy-list entry: its placeables, sizes, paddings, neighbours and a fractional
 * scroll position, and forwards all other MeasureResult members to the wrapped result.
 * withScrollOffset tries to absorb a scroll delta without remeasuring. It either returns null and
 * changes nothing, or moves every placeable in place and returns a new item built on the same
 * lists and measure result.
 */
package obfuscated

import kotlin.math.min

class LazyListMeasuredItem(
    override val items: List<MeasuredPlaceable>,
    override val mainAxisSize: Int,
    override val spacing: Int,
    override val index: Int,
    override val orientation: Orientation,
    val beforeContentPadding: Int,
    val afterContentPadding: Int,
    val crossAxisSize: Int,
    val previousItem: MeasuredPlaceable?,
    val nextItem: MeasuredPlaceable?,
    val scrollOffset: Float,
    val firstVisible: Int,
    val scrolled: Boolean,
    override val placementStrategy: PlacementStrategy,
    private val measureResult: MeasureResult,
    private val pinned: Boolean,
    val startPlaceables: List<MeasuredPlaceable>,
    val endPlaceables: List<MeasuredPlaceable>,
    val coroutineScope: CoroutineScope
) : LazyListItemInfo, MeasureResult by measureResult {
    /**
     * Starting state with no neighbours, a zero fraction and first-visible offset, not pinned and
     * no extra placeables; because previousItem is null, withScrollOffset on such an item always
     * returns null.
     */
    constructor(
        visibleItems: EmptyList,
        mainAxisSize: Int,
        spacing: Int,
        index: Int,
        orientation: Orientation,
        beforeContentPadding: Int,
        afterContentPadding: Int,
        crossAxisSize: Int,
        placementStrategy: PlacementStrategy,
        measureResult: MeasureResult,
        coroutineScope: CoroutineScope,
    ) : this(
        visibleItems,
        mainAxisSize,
        spacing,
        index,
        orientation,
        beforeContentPadding,
        afterContentPadding,
        crossAxisSize,
        previousItem = null,
        nextItem = null,
        scrollOffset = 0f,
        firstVisible = 0,
        scrolled = false,
        placementStrategy = placementStrategy,
        measureResult = measureResult,
        pinned = false,
        startPlaceables = EmptyList,
        endPlaceables = EmptyList,
        coroutineScope = coroutineScope,
    )

    /**
     * The before padding negated, so a padding of 16 reports -16.
     */
    override val offset: Int
        get() = -beforeContentPadding
    override val isPinned: Boolean
        get() = false
    override val size: IntSize get() = IntSize(width, height)

    fun withScrollOffset(scrollOffset: Int): LazyListMeasuredItem? {
        // One full step along the main axis, e.g. size 100 plus spacing 20 gives 120.
        val spacingOf = mainAxisSize + spacing
        // Checked in order before any work: not pinned, at least one placeable, and a previous
        // neighbour; any failure returns null.
        if (pinned) return null
        if (items.isEmpty()) return null
        val previousItem = previousItem ?: return null
        val newFirstVisible = firstVisible - scrollOffset
        // The shifted first-visible position must stay within [0, spacingOf): firstVisible 50 with
        // delta 30 gives 20 and is kept, while delta 60 gives -10 and is rejected; a spacingOf of
        // 0 rejects every delta.
        if (newFirstVisible < 0 || newFirstVisible >= spacingOf) return null

        var newScrollOffset = if (spacingOf != 0) scrollOffset / spacingOf.toFloat() else 0f
        // The delta as a fraction of one step is subtracted from the stored fraction, e.g. 30 /
        // 120 = 0.25 turns a stored 0 into -0.25.
        newScrollOffset = this.scrollOffset - newScrollOffset
        val nextItem = nextItem
        // Rejects when there is no next neighbour or the fraction reaches plus or minus
        // NextOffsetFactor. It also rejects when the delta is at least the room left at the first
        // or last placeable given the paddings, with the test chosen by scroll direction.
        return if ((nextItem == null || newScrollOffset >= NextOffsetFactor || newScrollOffset <= -NextOffsetFactor) ||
            if (scrollOffset < 0) {
                min(items.first().offset + spacingOf - beforeContentPadding, items.last().offset + spacingOf - afterContentPadding) <= -scrollOffset
            } else {
                min(
                    beforeContentPadding - items.first().offset,
                    afterContentPadding - items.last().offset,
                ) <= scrollOffset
            }
        ) {
            null
        } else {
            // the placeables are shifted in place and the same lists are reused
            for (itemIndex in items.indices) {
                items[itemIndex].move(scrollOffset)
            }
            for (itemIndex in startPlaceables.indices) {
                startPlaceables[itemIndex].move(scrollOffset)
            }
            for (itemIndex in endPlaceables.indices) {
                endPlaceables[itemIndex].move(scrollOffset)
            }
            // The copy keeps the same item, start and end lists, so both items see the moved
            // placeables.
            LazyListMeasuredItem(
                items = items,
                mainAxisSize = mainAxisSize,
                spacing = spacing,
                index = index,
                orientation = orientation,
                beforeContentPadding = beforeContentPadding,
                afterContentPadding = afterContentPadding,
                crossAxisSize = crossAxisSize,
                previousItem = previousItem,
                nextItem = nextItem,
                scrollOffset = newScrollOffset,
                firstVisible = newFirstVisible,
                scrolled = scrolled || scrollOffset > 0,
                placementStrategy = placementStrategy,
                measureResult = measureResult,
                pinned = pinned,
                startPlaceables = startPlaceables,
                endPlaceables = endPlaceables,
                coroutineScope = coroutineScope,
            )
        }
    }
}

// The fractional scroll offset has to stay strictly within plus or minus this value
internal const val NextOffsetFactor = 0.5f
