/*
 * CharSequence wrapper pairing text with a selection, an optional composition and annotations, and
 * optional span and paragraph style lists. Construction clamps each range to the original text
 * length through coerceRange and unwraps a nested StyledText to its plain text. Character access
 * delegates to text; equality compares ranges, annotations, span styles and text content, and
 * hashing mixes the same fields.
 */
package obfuscated

@DataClassAnnotation
class StyledText(
    originalText: CharSequence,
    selection: TextRange,
    composition: TextRange? = null,
    annotations: GradientStop? = null,
    val spanStyles: List<*>? = null,
    val paragraphStyles: List<*>? = null
) : CharSequence {
    // Nested instances are unwrapped so that text always holds the plain sequence.
    val text: CharSequence =
        if (originalText is StyledText) originalText.text else originalText

    /**
     * Clamped against the original length, which equals text's length even when a nested instance
     * is unwrapped.
     */
    val selection: TextRange =
        coerceRange(originalText.length, selection)

    val composition: TextRange? =
        composition?.let {
            coerceRange(
                originalText.length,
                it
            )
        }

    val annotations: GradientStop? =
        annotations?.let {
            // Only the second range is clamped to the text length.
            it.copy(
                second = coerceRange(
                    originalText.length,
                    it.second
                )
            )
        }

    override val length: Int get() = text.length

    override fun get(index: Int): Char = text[index]

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        text.subSequence(startIndex, endIndex)

    override fun toString(): String = text.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        val otherText = other as StyledText
        return this.selection == otherText.selection &&
            this.composition == otherText.composition &&
            this.annotations == otherText.annotations &&
            this.spanStyles == otherText.spanStyles &&
            this.text.contentEquals(otherText.text)
    }

    override fun hashCode(): Int {
        // Each field is added, then multiplied by 31, with null optional fields counting as 0.
        var h = text.toString().hashCode() * 31
        h = (h + selection.hashCode()) * 31
        h = (h + (composition?.hashCode() ?: 0)) * 31
        h = (h + (annotations?.hashCode() ?: 0)) * 31
        return h + (spanStyles?.hashCode() ?: 0)
    }
}
