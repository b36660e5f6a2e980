/*
 * Modifier node that lets a lazy list lay out items beyond its visible range. layout grows an item
 * interval one index at a time toward a direction, and registers it in itemProvider.intervals.
 * After each step it forces a remeasure and asks the caller's block again until it gets a result.
 * Afterwards the interval is removed and the list is remeasured once more. The node also provides
 * itself as the value for BeyondBoundsLocals.key, and it measures its child unchanged.
 */
package obfuscated

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureScope
import kotlin.jvm.functions.Function1

@NodeMarker
class LazyListBeyondBoundsModifier : Modifier.Node(), LocalProviderNode, BeyondBoundsHandler, MeasureModifierNode {
    lateinit var beyondBoundsInfo: BeyondBoundsState
    lateinit var itemProvider: BeyondBoundsIntervals

    /**
     * When null, hasMoreContent rejects no direction on orientation grounds.
     */
    @JvmField
    var orientation: ScrollOrientation? = null

    companion object {
        // Scope passed to the block when no beyond-bounds layout is possible.
        @JvmField
        val emptyScope: BeyondBoundsHandler.Scope = object : BeyondBoundsHandler.Scope {
            override fun hasMoreContent(): Boolean {
                return false
            }
        }
    }

    override fun <T> layout(direction: Int, block: Function1<BeyondBoundsHandler.Scope, T?>): T? {
        // Without items, without visible items, or while detached, the block runs once with
        // emptyScope and nothing is added to the intervals.
        if (this.beyondBoundsInfo.itemCount() > 0 && this.beyondBoundsInfo.hasVisibleItems() && isAttached) {
            // Growth starts at the last placed index when going forward and at the first placed
            // index otherwise.
            val startIndex = if (isForward(direction)) this.beyondBoundsInfo.lastPlacedIndex() else this.beyondBoundsInfo.firstPlacedIndex()
            val intervalRef = ValueRefs.ObjectHolder<BeyondBoundsIntervals.Interval>()
            val provider = this.itemProvider
            val initial = BeyondBoundsIntervals.Interval(startIndex, startIndex)
            provider.intervals.add(initial)
            intervalRef.element = initial
            // Caps the steps at two viewports of items, but never more than the item count.
            // Example: 5 per viewport and 8 items gives min(10, 8) = 8.
            var limit = this.beyondBoundsInfo.itemsPerViewport() * 2
            val count = this.beyondBoundsInfo.itemCount()
            if (limit > count) {
                limit = count
            }
            var result: T? = null
            var steps = 0
            // Stops as soon as the block returns non-null, the interval reaches the end of the
            // list, or the step cap is hit.
            while (result == null && hasMoreContent(intervalRef.element, direction) && steps < limit) {
                val current = intervalRef.element
                var start = current.start
                val forward = isForward(direction)
                var end = current.end
                if (forward) {
                    end++
                } else {
                    start--
                }
                val provider2 = this.itemProvider
                // Example: going forward from interval 3..3 gives 3..4, then 3..5. Going backward
                // from 3..3 gives 2..3.
                val next = BeyondBoundsIntervals.Interval(start, end)
                // The widened interval is added before the old one is removed, so this call's
                // range is never missing from the list in between.
                provider2.intervals.add(next)
                val provider3 = this.itemProvider
                val previous = intervalRef.element
                provider3.intervals.remove(previous)
                intervalRef.element = next
                steps++
                NodeLookup.nodeOf(this).forceRemeasure()
                result = block.invoke(BeyondBoundsScopeBlock(this, intervalRef, direction))
            }
            val provider4 = this.itemProvider
            // Whatever interval is current, including the initial one if no step ran, is removed,
            // so this call leaves no interval behind.
            provider4.intervals.remove(intervalRef.element)
            NodeLookup.nodeOf(this).forceRemeasure()
            return result
        }
        // Fallback for when beyond-bounds layout cannot run. The block always gets a scope whose
        // hasMoreContent is false.
        return block.invoke(emptyScope)
    }

    override fun measure(scope: MeasureScope, measurable: MeasurableNode, constraints: Long): MeasureOutcome {
        val placeable = measurable.measure(constraints)
        return MeasureScope.q1(scope, placeable.width, placeable.height, PlacementLambda(placeable, 3))
    }

    override fun getProvidedValues(): LocalValueMap {
        val key = BeyondBoundsLocals.key
        return LocalMaps.mapOf(KeyValuePair(key, this))
    }

    // Whether the direction points towards higher item indices, taking the layout direction into account.
    fun isForward(direction: Int): Boolean {
        if (direction == BeyondBoundsHandler.Direction.BEFORE) {
            return false
        }
        if (direction == BeyondBoundsHandler.Direction.AFTER) {
            return true
        }
        if (direction == BeyondBoundsHandler.Direction.ABOVE) {
            return false
        }
        if (direction == BeyondBoundsHandler.Direction.BELOW) {
            return true
        }
        // LEFT counts as backward for layout direction ordinal 0 and forward for ordinal 1. Any
        // other ordinal throws.
        if (direction == BeyondBoundsHandler.Direction.LEFT) {
            val ordinal = NodeLookup.nodeOf(this).layoutDirection.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw UnmatchedBranchException()
                }
                return true
            }
            return false
        }
        if (direction != BeyondBoundsHandler.Direction.RIGHT) {
            throw IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction")
        }
        // RIGHT is the mirror of LEFT: forward for ordinal 0, backward for ordinal 1.
        val ordinal = NodeLookup.nodeOf(this).layoutDirection.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw UnmatchedBranchException()
            }
            return false
        }
        return true
    }

    /**
     * Rejects directions across the list's orientation, then checks whether the interval can still
     * grow toward the direction.
     */
    fun hasMoreContent(interval: BeyondBoundsIntervals.Interval, direction: Int): Boolean {
        // ABOVE and BELOW are refused for a Horizontal list. LEFT and RIGHT are refused for a
        // Vertical list. BEFORE and AFTER pass for either orientation.
        if (direction == BeyondBoundsHandler.Direction.ABOVE || direction == BeyondBoundsHandler.Direction.BELOW) {
            if (this.orientation == ScrollOrientation.Horizontal) {
                return false
            }
        } else if (direction == BeyondBoundsHandler.Direction.LEFT || direction == BeyondBoundsHandler.Direction.RIGHT) {
            if (this.orientation == ScrollOrientation.Vertical) {
                return false
            }
        } else if (direction != BeyondBoundsHandler.Direction.BEFORE && direction != BeyondBoundsHandler.Direction.AFTER) {
            throw IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction")
        }
        if (isForward(direction)) {
            // Example: with 8 items, an interval ending at 6 can grow forward, but one ending at 7
            // cannot. Backward growth stops once start reaches 0.
            if (interval.end < this.beyondBoundsInfo.itemCount() - 1) {
                return true
            }
        } else if (interval.start > 0) {
            return true
        }
        return false
    }
}
