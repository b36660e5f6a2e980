/*
 * Replaces the active composition, or the selection when there is none, with the new text and
 * marks that text as the composition. It then moves the cursor relative to the inserted text and
 * clamps it to the buffer.
 */
package obfuscated

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditingBuffer

class SetComposingTextCommand(text: String, val newCursorPosition: Int) : EditCommand {
    val textState = AnnotatedString(text)

    override fun applyTo(ex: EditingBuffer) {
        if (ex.hasComposition()) {
            val eex = ex.compositionStart
            ex.replace(eex, ex.compositionEnd, textState.text)
            // Empty text sets no new composition span.
            if (textState.text.isNotEmpty()) {
                ex.setComposition(eex, eex + textState.text.length)
            }
        } else {
            val eex = ex.selectionStart
            ex.replace(eex, ex.selectionEnd, textState.text)
            if (textState.text.isNotEmpty()) {
                ex.setComposition(eex, eex + textState.text.length)
            }
        }
        val eex = ex.cursor
        val cursorIndex = newCursorPosition.let {
            // Positive values count from the end of the inserted text and the rest from its start:
            // inserting "xy" at 3 leaves the cursor at 5, so 1 gives 5 and 0 gives 3.
            if (it > 0) eex + it - 1 else eex + it - textState.text.length
        }
        // Clamps out-of-range results, e.g. -4 becomes 0.
        val newCursor = cursorIndex.coerceIn(0, ex.length)
        ex.setSelection(newCursor, newCursor)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false
        // Equality and the hash use only the plain text and the cursor position.
        if (textState.text != other.textState.text) return false
        return newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int = textState.text.hashCode() * 31 + newCursorPosition

    override fun toString(): String =
        "SetComposingTextCommand(text='${textState.text}', newCursorPosition=$newCursorPosition)"
}
