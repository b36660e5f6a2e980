package obfuscated

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * A [PopupPositionProvider] that places a popup at the top-left corner of its anchor,
 * shifted by a dynamic offset, taking the layout direction into account horizontally.
 */
class OffsetMapper(
    val offsetProvider: () -> IntOffset
) : PopupPositionProvider {

    /**
     * Computes the absolute offset to place the popup on the screen.
     *
     * @param anchorBounds The bounds of the element to which the popup is anchored.
     * @param windowSize The size of the screen/window.
     * @param layoutDirection The current layout direction (ltr or rtl).
     * @param popupContentSize The intrinsic size of the popup content.
     * @return An [IntOffset] representing the final screen coordinates of the popup.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // Read on every position pass, so a provider backed by state can move the popup without
        // recreating this object.
        val relativeOffset = offsetProvider()

        // Only the horizontal axis gets the layout direction. For example, an anchor left edge of
        // 100 and an offset x of 8 request a start of 108.
        val calculatedX = popupAxisPosition(
            anchorBounds.left + relativeOffset.x,
            popupContentSize.width,
            windowSize.width,
            layoutDirection == LayoutDirection.Ltr
        )

        // The vertical axis is always positioned as in a left-to-right layout
        val calculatedY = popupAxisPosition(
            anchorBounds.top + relativeOffset.y,
            popupContentSize.height,
            windowSize.height,
            true
        )

        return IntOffset(calculatedX, calculatedY)
    }
}
