/*
 * Deletes text backwards. An active composition is removed whole; otherwise a cursor of -1 means a
 * selection, which is deleted. Otherwise the one user-perceived character before the cursor is
 * removed. All instances compare equal.
 */
package obfuscated

import java.text.BreakIterator

/** A command which deletes one character preceding the cursor. */
class BackspaceCommand : EditCommand {
  override fun applyTo(buffer: EditingBuffer) {
    if (buffer.hasComposition()) {
      buffer.delete(buffer.compositionStart, buffer.compositionEnd)
      return
    }

    // Collapse the selection to its start first, then delete the selected range.
    if (buffer.cursor == -1) {
      val cursorLine = buffer.selectionStart
      val cursorCol = buffer.selectionEnd
      buffer.setSelection(cursorLine, cursorLine)
      buffer.delete(cursorLine, cursorCol)
      return
    }

    if (buffer.cursor == 0) return // Backspace at start of text

    val str = buffer.gapBuffer.toString()
    val cursor = buffer.cursor
    val breakIterator = BreakIterator.getCharacterInstance()
    breakIterator.setText(str)
    // Finds the character boundary before the cursor, so a surrogate pair such as an emoji is
    // removed whole.
    val start: Int = breakIterator.preceding(cursor)
    buffer.delete(start, buffer.cursor)
  }

  override fun equals(other: Any?): Boolean {
    return other is BackspaceCommand
  }

  override fun hashCode(): Int {
    return BackspaceCommand::class.hashCode()
  }

  override fun toString() = "BackspaceCommand()"
}
