package obfuscated

object SpanUtils {
    /**
     * @param value The value containing the text and its spans
     * @return true if a link span overlaps the text
     */
    fun containsLinkSpan(value: TextFieldState): Boolean {
        val text = value.text
        val spans = value.spans
        spans?.forEach {
            if (it.span is LinkSpan) {
                if (TextRangeUtils.intersects(0, text.length, it.start, it.end)) {
                    return true
                }
            }
        }
        return false
    }
}
