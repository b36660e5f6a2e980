/*
 * Takes a measured size and constraints, builds the sheet's anchors, and picks the value the sheet
 * should hold against them. It returns both as a pair.
 */
package obfuscated

import androidx.compose.material3.internal.k

internal class SheetAnchorCalculator(private val state: StandardData, private val peekHeightPx: Float) : (IntSize, Constraints) -> Pair<Anchors<SheetValue2>, SheetValue2> {
    override fun invoke(p1: IntSize, p2: Constraints): Pair<Anchors<SheetValue2>, SheetValue2> {
        val packedSize = p1.packedValue
        // The maximum height comes from the constraints as a Float and goes to the builder
        // together with the peek height in pixels.
        val maxHeight: Float = Constraints.maxHeight(p2.value)
        // The lower 32 bits of the packed IntSize are its height, so a size of 1080 by 600 passes
        // 600.
        val anchors = k.a(SheetAnchorsBuilder(state, maxHeight, peekHeightPx, (packedSize and 0xffffffffL).toInt()))
        val current = state.draggableState.currentValueState.value as SheetValue2
        // Keeps the current value if it still has an anchor, else falls back to the nearest one that has
        val target = when (current) {
            // Hidden has no fallback: without a Hidden anchor, the current value is kept as it is.
            SheetValue2.Hidden -> if (anchors.hasAnchorFor(SheetValue2.Hidden)) SheetValue2.Hidden else current
            SheetValue2.PartiallyExpanded -> when {
                anchors.hasAnchorFor(SheetValue2.PartiallyExpanded) -> SheetValue2.PartiallyExpanded
                anchors.hasAnchorFor(SheetValue2.Expanded) -> SheetValue2.Expanded
                anchors.hasAnchorFor(SheetValue2.Hidden) -> SheetValue2.Hidden
                else -> current
            }
            // For example, Expanded with only PartiallyExpanded and Hidden anchors resolves to
            // PartiallyExpanded.
            SheetValue2.Expanded -> when {
                anchors.hasAnchorFor(SheetValue2.Expanded) -> SheetValue2.Expanded
                anchors.hasAnchorFor(SheetValue2.PartiallyExpanded) -> SheetValue2.PartiallyExpanded
                anchors.hasAnchorFor(SheetValue2.Hidden) -> SheetValue2.Hidden
                else -> current
            }
        }
        return Pair(anchors, target)
    }
}
