/*
 * Serves as the lookahead-pass placeable for a LayoutCoordinate. Node, parent data, density, font
 * scale, layout direction, neighbours and intrinsics are read through wrapper, while position,
 * measure result and alignment lines are kept here. cacheResult must store a result before
 * measureResult, placeAt or placeChildren are used, because measureResult throws while none is
 * stored. Placing records the position, notifying the lookahead pass and invalidating alignment
 * lines only on a change. It then places children through the measure result unless shallow
 * placing is on.
 */
package obfuscated

import java.util.LinkedHashMap

@TypeMarker
@SecondaryMarker
abstract class LookaheadWrapper(
    val wrapper: LayoutCoordinate,
) : LookaheadPlaceable(), Measurable {

    final override fun getLayoutNode(): LayoutNode = wrapper.layoutNode

    final override val parentData: Any?
        get() = wrapper.parentData

    /**
     * Neighbours come from the lookahead objects of the wrapper chain, so either is null when
     * there is no such wrapper or that wrapper has no lookahead.
     */
    final override val parent: LookaheadPlaceable? get() = wrapper.wrappedBy?.lookahead

    final override val child: LookaheadPlaceable? get() = wrapper.wrapped?.lookahead

    final override fun placeAt(
        position: IntOffset,
        zIndex: Float,
        layerBlock: (GraphicsLayerScope.() -> Unit)?
    ) {
        updatePosition(position)
        // zIndex and layerBlock are not used; with shallow placing only the position is updated.
        if (isShallowPlacing) return
        placeChildren()
    }

    final override fun replace() {
        placeAt(position, 0.0f, null)
    }

    fun updatePosition(position: IntOffset) {
        // Only a real change, e.g. from Zero to (4, 8), notifies the lookahead pass (if one
        // exists) and invalidates alignment lines; placing twice at one offset does neither.
        if (this.position != position) {
            this.position = position
            val wrapper = wrapper
            wrapper.layoutNode.layoutDelegate.lookaheadPass?.onPositionChanged()
            LookaheadPlaceable.invalidateAlignmentLines(wrapper)
        }
        // Runs on every call, so a stored measure result is needed even when the position did not
        // change.
        if (!isMeasuredBeforeLookahead) {
            captureMeasureResult(measureResult)
        }
    }

    /**
     * Provides the position of this delegate in lookahead
     */
    final override var position: IntOffset = IntOffset.Zero
        private set

    final override val density: Float get() = wrapper.density

    final override val fontScale: Float get() = wrapper.fontScale

    final override val layoutDirection: LayoutDirection
        get() = wrapper.layoutNode.layoutDirection

    override fun minIntrinsicWidth(height: Int): Int {
        // The four intrinsics forward to the lookahead of the wrapped coordinate and throw
        // NullPointerException when either is missing.
        return wrapper.wrapped!!.lookahead!!.minIntrinsicWidth(height)
    }

    override fun minIntrinsicHeight(width: Int): Int {
        return wrapper.wrapped!!.lookahead!!.minIntrinsicHeight(width)
    }

    override fun maxIntrinsicWidth(height: Int): Int {
        return wrapper.wrapped!!.lookahead!!.maxIntrinsicWidth(height)
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        return wrapper.wrapped!!.lookahead!!.maxIntrinsicHeight(width)
    }

    /**
     * Created on first need by cacheResult, then cleared and refilled in place.
     */
    private var _alignmentLines: LinkedHashMap<Any, Any?>? = null

    final override val alignmentLines: NodeOwner2 = NodeCoordinates(this)

    val measureCache: IndexedHashTable = IndexedHashTables.create()

    private var _measureResult: MeasureResult? = null

    final override val isMeasured: Boolean
        get() = _measureResult != null

    final override val measureResult: MeasureResult
        get() = checkNotNull(_measureResult) {
            "LookaheadDelegate has not been measured yet when measureResult is requested."
        }

    final override val isLookingAhead: Boolean
        get() = true

    open fun placeChildren() {
        measureResult.placeChildren()
    }

    val size: IntSize
        get() = IntSize(width, height)

    // Sums the positions of the wrappers between this one and the ancestor.
    fun calculatePositionInRelativeToAncestor(
        ancestor: LookaheadWrapper,
        includeMeasurementOffset: Boolean
    ): IntOffset {
        var position = IntOffset.Zero
        var wrapper: LookaheadWrapper = this
        // The ancestor's own position is not added: this at (5, 5) under a parent at (10, 0) whose
        // parent is the ancestor gives (15, 5). An ancestor that is not on the chain ends in
        // NullPointerException at the top.
        while (wrapper != ancestor) {
            // With includeMeasurementOffset true, wrappers placed in the motion frame add nothing.
            if (!wrapper.isPlacedInMotionFrame || !includeMeasurementOffset) {
                position += wrapper.position
            }
            wrapper = wrapper.wrapper.wrappedBy!!.lookahead!!
        }
        return position
    }

    companion object {
        // Stores the measure result, updating the measured size and the cached alignment lines.
        @JvmStatic
        fun cacheResult(wrapper: LookaheadWrapper, result: MeasureResult?) {
            // A null result reports a zero size.
            if (result != null) {
                wrapper.onMeasured(IntSize(result.width, result.height))
            } else {
                wrapper.onMeasured(IntSize.Zero)
            }
            if (wrapper._measureResult != result && result != null) {
                val cached = wrapper._alignmentLines
                // Lines are copied and the lookahead pass is notified only when old or new lines
                // are non-empty and the two differ; when both are empty the work is skipped.
                if ((cached != null && cached.isNotEmpty() || result.alignmentLines.isNotEmpty()) &&
                    result.alignmentLines != wrapper._alignmentLines
                ) {
                    wrapper.wrapper.layoutNode.layoutDelegate.lookaheadPass!!.alignmentLines.onAlignmentsChanged()
                    val alignmentLines = wrapper._alignmentLines ?: LinkedHashMap<Any, Any?>()
                        .also { wrapper._alignmentLines = it }
                    alignmentLines.clear()
                    alignmentLines.putAll(result.alignmentLines)
                }
            }
            // Stored even when null, which makes isMeasured false again.
            wrapper._measureResult = result
        }
    }
}
