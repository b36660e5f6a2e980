package obfuscated

/**
 * Inserts [text] into the [EditingBuffer]. If there is a composition, it is replaced with the new
 * text, otherwise the selection is.
 *
 * @param text Text to be committed.
 * @param newCursorPosition The cursor position after this edit is applied. A positive value is
 * counted from the end of the inserted text, zero or a negative value from its start.
 */
@DataClassAnnotation
class CommitTextCommand(
    val text: TextFieldState,
    val newCursorPosition: Int
) : EditCommand {
    /**
     * Wraps the plain string in a TextFieldState so both constructors build the same command.
     */
    constructor(text: String, newCursorPosition: Int) : this(TextFieldState(text), newCursorPosition)

    override fun apply(buffer: EditingBuffer) {
        // An active composition takes priority: it is replaced even when a separate selection
        // exists.
        if (buffer.hasComposition()) {
            buffer.replace(
                buffer.compositionStart,
                buffer.compositionEnd,
                text.text
            )
        } else {
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, text.text)
        }

        // Read after the replace, so the cursor already reflects the inserted text.
        val cursor = buffer.cursor

        // The cursor can move past the bounds of the input; it is coerced below.
        val newCursor =
            if (newCursorPosition > 0) {
                // When positive we put the cursor at before the character that is newCursorPosition
                // away from where the string is inserted.
                cursor + newCursorPosition - 1
            } else {
                // Otherwise the cursor is placed relative to the start of the inserted text.
                cursor + newCursorPosition - text.text.length
            }

        // Coerce the cursor into the bounds of the buffer instead of throwing.
        val coercedNewCursor = newCursor.coerceIn(0, buffer.gapBuffer.length)
        // Equal start and end give a collapsed selection, i.e. a plain caret.
        buffer.setSelection(coercedNewCursor, coercedNewCursor)
    }

    /**
     * Two commands are equal if their text and newCursorPosition are equal.
     *
     * @param obj the object to compare this [CommitTextCommand] against
     * @return true if equals
     */
    override fun equals(obj: Any?): Boolean {
        // Only text.text is compared, so other TextFieldState contents do not affect equality.
        if (this === obj) return true
        if (obj !is CommitTextCommand) return false

        // if text is not equal, then two objects are not equal.
        if (text.text != obj.text.text) return false

        // if newCursorPosition is not equal, they are not equal
        if (newCursorPosition != obj.newCursorPosition) return false

        return true
    }

    /**
     * Generates hash code from the text and newCursorPosition.
     *
     * @return hash code.
     */
    override fun hashCode(): Int {
        // Uses the same two values as equals, so equal commands always hash alike.
        var result = text.text.hashCode()

        // Example: with cursor 5 after inserting "abc", position 1 gives 5, 0 gives 2, -1 gives 1;
        // the result is then clamped to 0..length.
        result = 31 * result + newCursorPosition

        return result
    }

    /**
     * Returns description of this [CommitTextCommand].
     *
     * The description will have text and newCursorPosition.
     *
     * @return description of the [CommitTextCommand].
     */
    override fun toString(): String {
        return "CommitTextCommand(text='${text.text}', newCursorPosition=$newCursorPosition)"
    }
}
