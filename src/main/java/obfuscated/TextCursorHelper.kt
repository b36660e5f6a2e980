/*
 * Picks the text direction at offset i. It uses the paragraph direction for empty text or for an
 * offset alone on its line. It uses the bidi run direction when the previous or next offset falls
 * on the same line.
 */
package obfuscated

object TextCursorHelper {
    @JvmStatic
    fun snapToWordBoundary(layoutResult: TextLayoutSnapshot, i: Int): ResolvedDirection {
        // With empty text there are no lines to compare, so the paragraph direction is returned
        // directly.
        if (layoutResult.layoutInput.text.text.length == 0) {
            return layoutResult.paragraphDirection(i)
        }
        val paragraphs = layoutResult.paragraphs
        val line = paragraphs.lineForOffset(i)
        // An offset sharing its line with a neighbour uses the bidi run direction.
        if (i != 0 && line == paragraphs.lineForOffset(i - 1) ||
            i != layoutResult.layoutInput.text.text.length && line == paragraphs.lineForOffset(i + 1)
        ) {
            return layoutResult.bidiRunDirection(i)
        }
        return layoutResult.paragraphDirection(i)
    }
}
