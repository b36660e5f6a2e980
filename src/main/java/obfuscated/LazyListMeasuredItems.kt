/*
 * Result of measuring a lazy list. It keeps item indices, pixel offsets, scroll flags, padding and
 * span data, and sends every MeasureResult member (size, alignment lines, rulers, placement) to
 * the wrapped measureResult. withScrollDelta builds a shifted copy so a small scroll can reuse
 * this result without measuring again.
 */
package obfuscated

@GeneratedC
@DataClassC
class LazyListMeasuredItems(
    @JvmField val indices: IntArray,
    @JvmField val offsets: IntArray,
    @JvmField val consumedDelta: Float,
    @JvmField val measureResult: MeasureResult,
    @JvmField val extraOffset: Float,
    @JvmField val canScrollForward: Boolean,
    @JvmField val isVertical: Boolean,
    @JvmField val needsRemeasure: Boolean,
    @JvmField val itemSlots: ItemSlots,
    @JvmField val spanInfo: SpanInfo,
    @JvmField val unitScale: UnitScale,
    override val columnIndex: Int,
    override val items: List<MeasuredItem>,
    @JvmField val packedSize: Long,
    @JvmField val startOffset: Int,
    @JvmField val endOffset: Int,
    @JvmField val leadingPadding: Int,
    @JvmField val trailingPadding: Int,
    override val spanCount: Int,
    @JvmField val scope: LaunchScope
) : ScreenLayoutInfo, MeasureResult {
    /**
     * Derived once at construction from isVertical.
     */
    override val orientation: Orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal

    /**
     * Returns null when a remeasure is pending or when items, indices or offsets is empty; the
     * caller must then measure fully. It throws NullPointerException if any item is not fixed.
     */
    fun withScrollDelta(delta: Int, force: Boolean): LazyListMeasuredItems? {
        if (!needsRemeasure) {
            val items = this.items
            if (!items.isEmpty()) {
                val indices = this.indices
                if (indices.size != 0) {
                    val offsets = this.offsets
                    if (offsets.size != 0) {
                        val size = items.size
                        if (size > 0) {
                            for (i in 0 until items.size) {
                                if (!items[i].isFixed) {
                                    throw NullPointerException()
                                }
                            }
                            val length = offsets.size
                            val shiftedOffsets = IntArray(length)
                            // Each offset moves against the scroll: offsets [0, 100] with delta 30
                            // become [-30, 70].
                            for (i in 0 until length) {
                                shiftedOffsets[i] = offsets[i] - delta
                            }
                            // The copy reports the whole delta as consumed and keeps every other
                            // field unchanged.
                            val consumed = delta.toFloat()
                            // Stays true if it already was; otherwise becomes true only for a
                            // positive delta.
                            val scrollForward = this.canScrollForward || delta > 0
                            return LazyListMeasuredItems(
                                indices, shiftedOffsets, consumed, measureResult, extraOffset, scrollForward, isVertical,
                                needsRemeasure, itemSlots, spanInfo, unitScale, columnIndex, items, packedSize, startOffset,
                                endOffset, leadingPadding, trailingPadding, spanCount, scope
                            )
                        }
                        if (!items[0].isFixed) {
                            throw NullPointerException()
                        }
                    }
                }
            }
        }
        return null
    }

    override val height get() = this.measureResult.height

    override val alignmentLines get() = this.measureResult.alignmentLines

    override val rulers get() = this.measureResult.rulers

    override val width get() = this.measureResult.width

    override fun placeChildren() {
        this.measureResult.placeChildren()
    }
}
