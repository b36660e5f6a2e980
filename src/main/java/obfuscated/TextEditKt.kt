package obfuscated

/**
 * Deletes the specified sub-region of this edit instance.
 *
 * @param startIndex Start of the range to delete.
 * @param endIndex End of the range to delete.
 */
public fun dr8.deleteRange(startIndex: Int, endIndex: Int) {
    // Selection captured before the edit so it can be shifted afterwards.
    val oldSelection = c
    // Arguments may come in either order; start 5 and end 2 delete the range 2 to 5.
    val start = minOf(startIndex, endIndex)
    val end = maxOf(startIndex, endIndex)
    a(start, end, "", 0, 0)
    if (oldSelection != null) {
        // Maps the old selection through removing start..end with nothing inserted.
        val adjusted = er8.a(start, end, 0, oldSelection.a)
        // A collapsed selection is cleared instead of kept as an empty range.
        if (Ey8.d(adjusted)) {
            c(null)
        } else {
            b(null, Ey8.g(adjusted), Ey8.f(adjusted))
        }
    }
}

/**
 * Replaces the specified sub-region of this edit instance with the given [text].
 *
 * @param startIndex Start of the range to replace.
 * @param endIndex End of the range to replace.
 * @param text The text to insert between [startIndex] and [endIndex].
 */
public fun dr8.replaceRange(startIndex: Int, endIndex: Int, text: CharSequence) {
    // Accepts the bounds in either order, as deleteRange does.
    val start = minOf(startIndex, endIndex)
    val end = maxOf(startIndex, endIndex)
    // The whole range is replaced by the whole text.
    val length = text.length
    // An empty range with empty text changes nothing, so only the selection is cleared.
    if (start == end && length == 0) {
        c(null)
    } else {
        val replacement = text.subSequence(0, length)
        a(start, end, replacement, 0, replacement.length)
    }
    // Cursor position just after the inserted text, e.g. start 3 with text of length 4 gives 7.
    val c = start + text.length
    b(null, c, c)
}
