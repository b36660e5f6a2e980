/*
 * Places a popup next to its anchor. It aligns the popup with the anchor's left edge, or its right
 * edge if that would overflow the window, or centers it if that goes negative. It places the popup
 * above the anchor, or below when there is no room above.
 */
package obfuscated

import androidx.compose.ui.unit.LayoutDirection

class CenteredOffsetAligner : PositionProvider {

    override fun calculatePosition(
        anchorBounds: LabelStyle,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long
    ): Long {
        var x = anchorBounds.left
        // Sizes are packed longs, with width in the upper 32 bits and height in the lower.
        // Example: window 100 wide, anchor 80..90, popup 30 gives 110 > 100, so x = 90 - 30 = 60.
        val popupWidth = (popupContentSize shr 32).toInt()
        if (x + popupWidth > (windowSize shr 32).toInt()) {
            x = anchorBounds.right - popupWidth
            if (x < 0) {
                x = anchorBounds.left + (anchorBounds.width - popupWidth) / 2
            }
        }
        val popupHeight = (popupContentSize and 0xFFFFFFFF.toLong()).toInt()
        var y = anchorBounds.top - popupHeight
        if (y < 0) {
            y = anchorBounds.bottom
        }
        return PopupPositionUtils.packOffset(x, y)
    }
}
