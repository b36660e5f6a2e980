/*
 * Contract through which measuring code reads an indexed set of children: their placeables, scale,
 * sizes, offsets and alignment, along with shared constraints, spacing and style. It also asks for
 * total and per-item sizes as Long values. getPlaceable may return null, and setListener takes
 * null.
 */
package obfuscated

interface MeasureHost {
    val count: Int
    val constraints: MeasureConstraints
    val spacing: Spacing
    fun getPlaceable(index: Int): HostPlaceable?
    fun getScale(index: Int): Float
    fun getWidthAt(index: Int): Float
    fun getHeightAt(index: Int): Float
    fun getOffsetAt(index: Int): Long
    fun getAlignmentAt(index: Int): Float
    fun getStyle(): HostStyle
    fun getLayoutScope(): LayoutScopeInstance
    fun setListener(listener: SelectionMenuState?)
    fun getTotalSize(): Long
    fun measureItem(spacing: Spacing, isVertical: Boolean): Long
}
