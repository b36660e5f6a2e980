/*
 * Helpers for text hit testing. resolveBoundaryPosition places an offset relative to an anchor
 * using the text style's comparison, and combines two given positions when there is no anchor.
 * findOffsetIndex maps a packed position to a character offset, clamping positions above the text
 * to 0 and below it to the text length.
 */
package obfuscated

@GeneratedMarker
object TextHitTestUtils {
    @JvmStatic
    fun resolveBoundaryPosition(
        first: RelativePosition,
        second: RelativePosition,
        menu: SelectionMenuState,
        offset: Long,
        boundary: SelectionBounds.Anchor?
    ): RelativePosition {
        if (boundary != null) {
            // Tracing the branches: a negative result gives BEFORE, a positive result gives AFTER,
            // and zero gives ON.
            val compare = menu.textStyle.compare(boundary.position, offset)
            return if (compare < 0) {
                RelativePosition.BEFORE
            } else if (compare > 0) {
                RelativePosition.AFTER
            } else {
                RelativePosition.ON
            }
        }
        return RelativePositions.combine(first, second)
    }

    @JvmStatic
    fun findOffsetIndex(offset: Long, snapshot: LayoutSnapshot): Int {
        // The low 32 bits hold the y coordinate as float bits, so y at or above the top edge (y <=
        // 0) maps to offset 0.
        if (Float.fromBits((offset and 4294967295L).toInt()) <= 0.0f) {
            return 0
        }
        // y at or below the total paragraph height maps to the end of the text; only a y strictly
        // inside the text is resolved by offsetAt.
        return if (Float.fromBits((offset and 4294967295L).toInt()) >= snapshot.multiParagraph.height) {
            snapshot.layoutInput.annotatedText.text.length
        } else {
            snapshot.multiParagraph.offsetAt(offset)
        }
    }
}
