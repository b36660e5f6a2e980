/*
 * Holds one measured item: its placeables, key, sizes and packed placement offset, exposed through
 * LevelRange and LazyItemsSnapshot getters. The init block derives mainAxisSize from the tallest
 * placeable and packs the sizes. setPlacement, or placeItem which forwards to it, stores the
 * position and visible bounds and must run before placeItems. placeItems then places every
 * placeable at that offset plus spacing, blending in any entry that itemAnimator holds for the
 * item.
 */
package obfuscated

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.ui.layout.Placeable

@GeneratedMarker
@DataClassAnnotation
class ChildNodeSpec(
    @JvmField val index: Int,
    @JvmField val key: Any?,
    @JvmField val size: Int,
    mainAxisSpacing: Int,
    @JvmField val layoutDirection: LayoutDirection,
    @JvmField val beforeContentPadding: Int,
    @JvmField val afterContentPadding: Int,
    @JvmField val placeables: List<Placeable>,
    @JvmField val spacing: Long,
    @JvmField val contentType: Any?,
    @JvmField val itemAnimator: LazyLayoutItemAnimator<*>,
    @JvmField val animationSpacing: Long,
    @JvmField val span: Int,
    @JvmField val crossAxis: Int
) : LevelRange, LazyItemsSnapshot {
    /**
     * Visible main-axis bounds written by setPlacement. placeItems uses them to decide whether an
     * animated placeable lies wholly outside the viewport.
     */
    @JvmField var minMainAxisOffset = 0
    @JvmField var maxMainAxisOffset = 0
    /**
     * Set to true only by release and reported by isEmpty.
     */
    @JvmField var finished = false
    /**
     * Int.MIN_VALUE marks "not yet positioned". placeItems fails its precondition until
     * setPlacement overwrites this value.
     */
    @JvmField var scrollOffset = Int.MIN_VALUE
    /**
     * Largest placeable height, or 0 when placeables is empty.
     */
    @JvmField val mainAxisSize: Int
    /**
     * Equals mainAxisSpacing plus mainAxisSize, clamped so that it is never negative.
     */
    @JvmField val maxOffset: Int
    @JvmField val packedSize: Long
    /**
     * Position in the upper 32 bits and x in the lower 32 bits, rewritten on every setPlacement
     * call.
     */
    @JvmField var offsetPacked: Long
    /**
     * Both stay -1 until setPlacement receives real values. A call through placeItem passes -1
     * again.
     */
    @JvmField var lastLineIndex = -1
    @JvmField var lastLane = -1

    init {
        var max = 0
        for (i in placeables.indices) {
            max = Math.max(max, placeables[i].height)
        }
        // A single pass over the placeables keeps the running maximum height.
        mainAxisSize = max
        val totalSize = mainAxisSpacing + mainAxisSize
        // Example: mainAxisSpacing -20 with mainAxisSize 12 gives -8, which is clamped to 0.
        // Spacing 8 with size 12 gives 20.
        maxOffset = if (totalSize >= 0) totalSize else 0
        // Cross axis size in the upper 32 bits, main axis size in the lower 32 bits.
        packedSize = size.toLong() shl 32 or (mainAxisSize.toLong() and 0xFFFFFFFFL)
        // Starts at 0 until setPlacement packs a real position.
        offsetPacked = 0L
    }

    override fun getSpanCount(): Int {
        return span
    }

    override fun getIndex(): Int {
        return index
    }

    override fun getKey(): Any? {
        return key
    }

    override fun getItemAt(index: Int): Any? {
        return placeables[index].parentData
    }

    /**
     * Returns the line index stored by setPlacement, which is -1 before any placement or after
     * placeItem.
     */
    override fun getLineCount(): Int {
        return lastLineIndex
    }

    override fun getOffset(index: Int): Long {
        return offsetPacked
    }

    override fun isPlaceable(): Boolean {
        return true
    }

    override fun release() {
        finished = true
    }

    /**
     * Returns packedSize (size high, mainAxisSize low), not the placement offset held in
     * offsetPacked.
     */
    override fun getOffset(): Long {
        return packedSize
    }

    override fun getPlaceablesCount(): Int {
        return placeables.size
    }

    override fun getAnimationSpacing(): Long {
        return animationSpacing
    }

    override fun getOffsetPacked(): Long {
        return offsetPacked
    }

    override fun getMaxOffset(): Int {
        return maxOffset
    }

    override fun getCrossAxis(): Int {
        return crossAxis
    }

    override fun getLastLane(): Int {
        return lastLane
    }

    /**
     * True only after release has been called.
     */
    override fun isEmpty(): Boolean {
        return finished
    }

    /**
     * Forwards to setPlacement with -1 for both line index and lane.
     */
    override fun placeItem(x: Int, y: Int, crossAxisSize: Int, mainAxisSize: Int) {
        setPlacement(x, y, crossAxisSize, mainAxisSize, -1, -1)
    }

    /**
     * Reads the low 32 bits, which is where setPlacement stores x. Example: (7 shl 32) or 30 gives
     * 30.
     */
    fun getMainAxisPosition(packedOffset: Long): Int {
        return (packedOffset and 0xFFFFFFFFL).toInt()
    }

    fun placeItems(scope: Placeable.PlacementScope, isLookingAhead: Boolean) {
        // scrollOffset still holding its sentinel means setPlacement has not run, so no offset
        // exists yet.
        if (this.scrollOffset == Int.MIN_VALUE) {
            Preconditions.fail("position() should be called first")
        }
        val totalPlaceables = placeables.size
        var index = 0
        while (index < totalPlaceables) {
            val placeable = placeables[index]
            // A placeable whose main position is at or below this value ends before the leading
            // padding edge.
            val lowerBound = minMainAxisOffset - placeable.height
            val upperBound = maxMainAxisOffset
            var offset = offsetPacked
            val animation = itemAnimator.a(index, key)
            // Without an animator entry, the placeable goes straight to offsetPacked plus spacing,
            // with no layer.
            val layer = if (animation != null) {
                // In a lookahead pass the current offset is only stored on the entry. The offset
                // used for placement stays unanimated.
                if (isLookingAhead) {
                    animation.r = offset
                } else {
                    // Falls back to the current offset when the stored value equals
                    // androidx.compose.foundation.lazy.layout.b.t.
                    val target = if (!PackedOffset.isEqual(animation.r, androidx.compose.foundation.lazy.layout.b.t)) animation.r else offset
                    val animatedOffset = PackedOffset.plus(
                        target,
                        ((animation.q as SnapshotState<*>).value as PackedOffset).packedValue
                    )
                    // Drop the placement animation when both offsets lie outside the visible bounds.
                    if (getMainAxisPosition(offset) <= lowerBound && getMainAxisPosition(animatedOffset) <= lowerBound ||
                        getMainAxisPosition(offset) >= upperBound && getMainAxisPosition(animatedOffset) >= upperBound
                    ) {
                        animation.b()
                    }
                    // From here on, the animated offset replaces offsetPacked for this placeable.
                    offset = animatedOffset
                }
                animation.n
            } else {
                null
            }
            // spacing is added after any animation, so it shifts every placeable of the item
            // equally.
            val finalOffset = PackedOffset.plus(offset, spacing)
            // The final offset is written back to the entry only in the non-lookahead pass.
            if (!isLookingAhead && animation != null) {
                animation.m = finalOffset
            }
            if (layer != null) {
                with(scope) { placeable.placeWithLayer(finalOffset, layer) }
            } else {
                with(scope) { placeable.placeWithLayer(finalOffset) }
            }
            ++index
        }
    }

    fun setPlacement(
        x: Int,
        y: Int,
        crossAxisSize: Int,
        mainAxisSize: Int,
        lineIndex: Int,
        lane: Int
    ) {
        // Any value other than Int.MIN_VALUE unlocks placeItems. The mainAxisSize argument is
        // stored here.
        scrollOffset = mainAxisSize
        // In RTL the position is mirrored. Example: crossAxisSize 400, y 50 and size 100 give 250.
        // In LTR it stays 50.
        val position = if (layoutDirection == LayoutDirection.Rtl) crossAxisSize - y - size else y
        // x is masked to 32 bits so a negative x cannot sign-extend into the position half.
        offsetPacked = position.toLong() shl 32 or (x.toLong() and 0xFFFFFFFFL)
        lastLineIndex = lineIndex
        lastLane = lane
        // Example: beforeContentPadding 16, mainAxisSize 800 and afterContentPadding 24 give
        // bounds -16 and 824.
        minMainAxisOffset = -beforeContentPadding
        maxMainAxisOffset = mainAxisSize + afterContentPadding
    }
}
