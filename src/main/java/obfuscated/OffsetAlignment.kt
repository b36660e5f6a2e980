package obfuscated

/**
 * Positions a popup relative to an anchor, separated by a fixed pixel gap.
 */
class OffsetAlignment(
    val offset: Int
) : AlignmentLike {

    // Centers horizontally over the anchor and places above it, or below when there is no room above.
    override fun calculatePosition(size: SimState, containerSize: Long, layoutDirection: LayoutDirection, contentSize: Long): Long {
        // The content width sits in the high 32 bits and the height in the low 32 bits.
        val centerX = (size.width() - (contentSize shr 32).toInt()) / 2 + size.left
        val resultY = size.top - (contentSize and 0xFFFFFFFFL).toInt()
        val adjustedY = resultY - offset

        // If the popup would leave the top edge, it is placed the same gap below the anchor
        // instead.
        val finalY = if (adjustedY < 0) size.bottom + offset else adjustedY
        return IntOffsetKt.offsetOf(centerX, finalY)
    }
}
