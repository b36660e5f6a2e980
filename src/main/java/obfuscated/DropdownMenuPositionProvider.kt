/*
 * Places a dropdown popup next to its anchor inside the window, working in whole pixels.
 * calculatePosition rounds the vertical margin and the offset held in x to pixels through the
 * density y. It then builds ordered horizontal and vertical candidate positions and takes the
 * first of each that fits. The result goes to the into callback as popup bounds and is returned
 * packed. equals, hashCode and toString all cover the same three fields.
 */
package obfuscated

@FloatPairAnnotation
@GeneratedMarker
class DropdownMenuPositionProvider(
    val x: Long,
    val y: PixelDensity,
    val into: Callback2<FloatPairState, FloatPairState, *>,
) : PositionProvider {
    // Sizes are packed as width in the high 32 bits and height in the low 32 bits.
    override fun calculatePosition(
        anchorBounds: FloatPairState,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long
    ): Long {
        // The margin is kept clear at the top and bottom of the window, and below is never allowed
        // to be smaller than it.
        val margin = with(this.y) {
            MenuMetrics.verticalMargin.roundToPx()
        }
        val contentOffsetX = with(this.y) {
            OffsetValue.getX(this@DropdownMenuPositionProvider.x).roundToPx()
        }
        // In right-to-left layouts the horizontal offset is negated, so it always pushes away from
        // the start edge.
        val contentOffsetXDir = (
                if (layoutDirection == LayoutDirection.Ltr) {
                    1
                } else {
                    -1
                }) * contentOffsetX
        val contentOffsetY = with(this.y) {
            OffsetValue.getY(this@DropdownMenuPositionProvider.x).roundToPx()
        }
        val toRight = anchorBounds.left + contentOffsetXDir
        // toRight lines up the popup's left edge with the anchor's left edge, while toLeft lines
        // up its right edge with the anchor's right edge.
        val toLeft = anchorBounds.right - (popupContentSize shr 32).toInt() + contentOffsetXDir
        // First horizontal candidate that keeps the popup inside the window.
        val x = (if (layoutDirection == LayoutDirection.Ltr) {
            // Example in left-to-right layout, with anchor 200..280, popup width 150, window width
            // 300 and no offset: toRight gives 200, and 200+150 exceeds 300. toLeft gives 130,
            // which fits, so x is 130. If no candidate fits, x falls back to toLeft.
            NumberUtils.asList(
                arrayOf(
                    toRight,
                    toLeft,
                    if (anchorBounds.left < 0) {
                        0
                    } else {
                        (windowSize shr 32).toInt() - (popupContentSize shr 32).toInt()
                    }
                )
            )
        } else {
            NumberUtils.asList(
                arrayOf(
                    toLeft,
                    toRight,
                    if (anchorBounds.right <= (windowSize shr 32).toInt()) {
                        0
                    } else {
                        (windowSize shr 32).toInt() - (popupContentSize shr 32).toInt()
                    }
                )
            )
        }).firstOrNull { itemX ->
            itemX >= 0 && itemX + (popupContentSize shr 32).toInt() <= (windowSize shr 32).toInt()
        } ?: toLeft

        // Example with margin 10, anchor 100..140, popup height 200 and window height 300. below
        // is 140, and 340 exceeds 290. above is -100 and centered is 0, and both are below the
        // margin. The last candidate is 300-10-200 = 90, which fits. If no candidate fits, y falls
        // back to above.
        val centered =
            anchorBounds.top - ((popupContentSize and 0xFFFFFFFFL).toInt() / 2) + contentOffsetY
        val below = (anchorBounds.bottom + contentOffsetY).coerceAtLeast(margin)
        val above = anchorBounds.top - ((popupContentSize and 0xFFFFFFFFL).toInt()) + contentOffsetY
        // First vertical candidate that stays within the margins of the window.
        val y = NumberUtils.asList(
            arrayOf(
                below,
                above,
                centered,
                ((windowSize and 0xFFFFFFFFL).toInt() - margin) - ((popupContentSize and 0xFFFFFFFFL).toInt())
            )
        ).firstOrNull { y ->
            y >= margin && y + (popupContentSize and 0xFFFFFFFFL).toInt() <= (windowSize and 0xFFFFFFFFL).toInt() - margin
        } ?: above
        // The callback gets the anchor and the chosen popup rectangle: x and y, then x plus popup
        // width and y plus popup height.
        into.invoke(
            anchorBounds,
            FloatPairState(
                x,
                y,
                x + (popupContentSize shr 32).toInt(),
                y + (popupContentSize and 0xFFFFFFFFL).toInt()
            )
        )

        // Packs x into the high 32 bits and y into the low 32 bits.
        return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    }

    /**
     * Equal only when x, y and into are all equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DropdownMenuPositionProvider) {
            return false
        }
        if (this.x != other.x) {
            return false
        }
        return if (this.y == other.y && this.into == other.into) {
            true
        } else {
            false
        }
    }

    /**
     * Mixes the same three fields with factor 31, so equal providers hash equally.
     */
    override fun hashCode(): Int {
        return (
                31 * ((this.x.hashCode() * 31) + this.y.hashCode()) + this.into.hashCode()
                )
    }

    /**
     * The offset is formatted through OffsetValue, while the density and the callback use their
     * own toString.
     */
    override fun toString(): String {
        val offsetText = OffsetValue.format(this.x)

        val density = this.y
        return "DropdownMenuPositionProvider(contentOffset=" + offsetText + ", density=" + density + ", onPositionCalculated=" + this.into + ")"
    }
}
