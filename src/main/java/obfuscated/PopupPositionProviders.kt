/*
 * Computes a menu's position on one axis from its anchor's bounds. The horizontal provider returns
 * an x and the vertical provider a y. Each adds the anchor's edge, the anchor's alignment point
 * and a fixed offset, then subtracts the menu's own alignment point.
 */
package obfuscated

public object PopupPositionProviders {
    public data class HorizontalMenuPositionProvider(val menuAlignment: N70.a,
                                                     val anchorAlignment: N70.a,
                                                     val offset: Int) :
        eV4.a {
        override fun a(anchorBounds: ST3, windowSize: Long, menuWidth: Int,
                       layoutDirection: uf4): Int {
            val anchorWidth = anchorBounds.d()
            val arrangement = anchorAlignment.a(0, anchorWidth, layoutDirection)
            val arrangement2 = -menuAlignment.a(0, menuWidth, layoutDirection)
            // In any direction other than Ltr the offset is negated, so an offset of 8 shifts the
            // menu the opposite way in right-to-left layouts.
            val signedOffset = if (layoutDirection != uf4.Ltr) -offset else offset
            val left = anchorBounds.a
            // For example, a left edge of 100, an anchor point of 40, a menu point of 30 and an
            // offset of 8 in Ltr give 100 + 40 - 30 + 8 = 118.
            return left + arrangement + arrangement2 + signedOffset
        }

        override fun toString(): String =
            "Horizontal(menuAlignment=$menuAlignment, anchorAlignment=$anchorAlignment, offset=$offset)"
    }

    public data class VerticalMenuPositionProvider(val menuAlignment: N70.b,
                                                   val anchorAlignment: N70.b,
                                                   val offset: Int) :
        eV4.b {
        /**
         * The offset is added unchanged on this axis because no layout direction is involved.
         */
        override fun a(anchorBounds: ST3, windowSize: Long, menuHeight: Int): Int {
            val anchorHeight = anchorBounds.b()
            val anchorOffset = anchorAlignment.a(0, anchorHeight)
            val menuOffset = -menuAlignment.a(0, menuHeight)
            val top = anchorBounds.b
            return top + anchorOffset + menuOffset + this.offset
        }

        override fun toString(): String =
            "Vertical(menuAlignment=$menuAlignment, anchorAlignment=$anchorAlignment, offset=$offset)"
    }
}
