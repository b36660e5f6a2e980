/*
 * Computes caret moves for a text field from one snapshot of its value, read in init from
 * textDelegate with read observation off. Each move method picks a target offset, passes it with
 * the current caret to CaretLocator.locate, and stores the returned offset as a collapsed range in
 * selection, plus any affinity in cursorAffinity. cursorGoal holds the horizontal goal for line
 * moves. Word, paragraph, line and start/end moves reset it to NaN, moveUp and moveDown reset it
 * only on a sentinel offset, and page moves never do. cut and extendFromOriginalStart pair the
 * initial selection start with the current caret.
 */
package obfuscated

import kotlin.math.abs

@GeneratedMarker
@TypeInfoMarker
class TextFieldState2(
    val textDelegate: ComposeLayout,
    val textLayout: TextLayoutResult?,
    val singleLine: Boolean,
    val density: Float,
    val cursorGoal: FloatValueHolder,
) {
    /**
     * Starts null and is only overwritten by a move whose caret location carries an affinity, so a
     * later move without one keeps the earlier value.
     */
    var cursorAffinity: CaretAffinity? = null

    /**
     * Captured once in init and never refreshed, so it keeps the selection from before any move;
     * cut, getVerticalTarget and extendFromOriginalStart read it.
     */
    val textValue: TextValue

    // Start offset in the upper 32 bits, end offset in the lower 32 bits
    var selection: Long

    /**
     * String copy of textValue.text. When it is empty, every move method returns before changing
     * selection.
     */
    val text: String

    init {
        // The current value is read with snapshot read observation switched off.
        val previous = SnapshotObserver.Companion.currentSnapshot()
        // The observer is taken before observation is switched off so restoreNonObservable can put
        // it back afterwards.
        val readObserver = previous?.readObserver()
        val nonObservable = SnapshotObserver.Companion.makeCurrentNonObservable(previous)
        // The finally block restores the previous snapshot state even if reading the value or
        // layout throws, so observation is not left off.
        try {
            textValue = textDelegate.currentTextValue()
            textDelegate.readLayout()
        } finally {
            SnapshotObserver.Companion.restoreNonObservable(previous, nonObservable, readObserver)
        }
        // selection starts equal to textValue.selection, and the two only differ after a move
        // writes selection.
        selection = textValue.selection
        text = textValue.text.toString()
    }

    /**
     * Deletes the range between the start of the captured selection and the current caret by
     * replacing it with an empty string; !singleLine and 4 go to replaceText unchanged. Nothing
     * happens on empty text.
     */
    fun cut() {
        if (text.isNotEmpty()) {
            val value = textValue
            // Example: a captured selection starting at 2 and a caret later moved to 9 give
            // coerceRange(2, 9) as the range to replace.
            val range = TextRangeUtils.coerceRange(
                (value.selection shr 32).toInt(),
                (selection and 0xffffffffL).toInt()
            )
            ComposeLayout.replaceText(textDelegate, "", range, !singleLine, 4)
        }
    }

    /**
     * True when there is no layout or the paragraph at the caret resolves to Ltr; any other
     * direction gives false.
     */
    val isLtrDirection: Boolean
        get() {
            val layout = textLayout
            if (layout != null) {
                val currentOffset = (selection and 0xffffffffL).toInt()
                if (layout.paragraphDirection(currentOffset) != ResolvedDirection.Ltr) {
                    return false
                }
            }
            return true
        }

    /**
     * Returns the offset on the line lineDelta lines from the caret's line, aimed at the x stored
     * in cursorGoal, or a sentinel when that line is outside the text.
     */
    fun getOffsetForLine(startCaret: TextLayoutResult, lineDelta: Int): Int {
        val currentOffset = (selection and 0xffffffffL).toInt()
        // Lazily initialize the cursorGoal.
        if (cursorGoal.value.isNaN()) {
            // Taking the caret's left edge once keeps successive vertical moves on the same x
            // until a non-vertical move resets the goal to NaN.
            cursorGoal.value = startCaret.cursorRect(currentOffset).left
        }
        // lineDelta < 0 and target is in the first line, return Int.MIN_VALUE.
        // lineDelta > 0 and target is in the last line, return Int.MAX_VALUE.
        val targetLineNumber =
            startCaret.multiParagraph.lineForOffset(currentOffset) + lineDelta

        if (targetLineNumber < 0) {
            return Int.MIN_VALUE
        }

        val paragraph = startCaret.multiParagraph
        if (targetLineNumber >= paragraph.lineCount) {
            return Int.MAX_VALUE
        }

        // Probing one unit below the line top keeps the lookup inside the target line rather than
        // on its boundary with the line above.
        val startRectTop = paragraph.lineTop(targetLineNumber) + 1
        val goalX = cursorGoal.value
        // A goal beyond the line's trailing edge (right for left-to-right, left otherwise) sends
        // the caret to that line's end instead of a position lookup.
        if (isLtrDirection && goalX >= startCaret.lineRight(targetLineNumber) ||
            !isLtrDirection && goalX <= startCaret.lineLeft(targetLineNumber)
        ) {
            return paragraph.lineEnd(targetLineNumber, true)
        }

        // x in the upper 32 bits, y in the lower 32 bits
        val position = (goalX.toRawBits().toLong() shl 32) or
            (startRectTop.toRawBits().toLong() and 0xffffffffL)
        // Example: goalX 40.5 and a top of 121 have their float bits packed into one Long, which
        // offsetForPosition turns into an offset.
        return paragraph.offsetForPosition(position)
    }

    /**
     * Moves the caret rectangle vertically by density times pageJump and returns the offset under
     * one of its left corners. It reads the caret from textValue.selection, not from selection.
     */
    fun getVerticalTarget(pageJump: Int): Int {
        val currentOffset = (textValue.selection and 0xffffffffL).toInt()
        val textLayoutResult = textLayout
        // Without a layout or with a NaN density, the caret offset itself is returned, so the page
        // move targets where the caret already is.
        if (textLayoutResult == null || density.isNaN()) return currentOffset

        val targetRect = textLayoutResult.cursorRect(currentOffset)
            .translate(0f, density * pageJump)
        val paragraph = textLayoutResult.multiParagraph
        val top = targetRect.top
        // lineForVerticalPosition finds the line at the shifted top, and lineTop gives that line's
        // top edge for the comparison below.
        val lineTop = paragraph.lineTop(paragraph.lineForVerticalPosition(top))

        // Example: top -50 and bottom -30 over a line whose top is 0 give 50 > 30, so bottomLeft
        // is used. Top 130 and bottom 150 on a line starting at 100 give 30 < 50, so topLeft is
        // used.
        val boundedOffset =
            if (abs(top - lineTop) > abs(targetRect.bottom - lineTop)) {
                paragraph.offsetForPosition(targetRect.bottomLeft())
            } else {
                paragraph.offsetForPosition(targetRect.topLeft())
            }
        return boundedOffset
    }

    /**
     * Moves the caret one line down. With no layout, or from the last line, the target is the
     * MAX_VALUE sentinel.
     */
    fun moveDown() {
        val nextLineOffset = if (textLayout != null) getOffsetForLine(textLayout, 1) else Int.MAX_VALUE
        // Clearing the goal on the sentinel lets the next vertical move recompute it from the
        // caret.
        if (nextLineOffset == Int.MAX_VALUE) {
            cursorGoal.value = Float.NaN
        }
        if (text.isEmpty()) return
        val currentOffset = (selection and 0xffffffffL).toInt()
        // minOf caps the target at text.length, so the sentinel becomes the end of the text; for
        // 12 characters the target is 12.
        val caretLocation = CaretLocator.locate(minOf(nextLineOffset, text.length), currentOffset, textDelegate)
        // locate returns one Long holding the new offset in its upper 32 bits, and affinityOf
        // decodes the affinity from the same value.
        val newOffset = (caretLocation shr 32).toInt()
        val affinity = CaretLocationUtils.affinityOf(caretLocation)
        // selection is written only when the caret moved or a range must collapse, so a no-op move
        // leaves it untouched; every move below uses the same test.
        if (newOffset != currentOffset || !SelectionRange.isCollapsed(selection)) {
            selection = TextRangeUtils.coerceRange(newOffset, newOffset)
        }
        // A null affinity keeps the previous value instead of clearing it.
        if (affinity != null) {
            cursorAffinity = affinity
        }
    }

    /**
     * Moves the caret one page down through getVerticalTarget(1) and leaves cursorGoal as it was.
     */
    fun pageDown() {
        if (text.isEmpty()) return
        val currentOffset = (selection and 0xffffffffL).toInt()
        val caretLocation = CaretLocator.locate(getVerticalTarget(1), currentOffset, textDelegate)
        val newOffset = (caretLocation shr 32).toInt()
        val affinity = CaretLocationUtils.affinityOf(caretLocation)
        if (newOffset != currentOffset || !SelectionRange.isCollapsed(selection)) {
            selection = TextRangeUtils.coerceRange(newOffset, newOffset)
        }
        if (affinity != null) {
            cursorAffinity = affinity
        }
    }

    /**
     * Moves the caret to the offset WordOffsets.previousWordOffset gives for the caret.
     */
    fun moveWordBackward() {
        cursorGoal.value = Float.NaN
        if (text.isEmpty()) return
        val currentOffset = (selection and 0xffffffffL).toInt()
        val caretLocation = CaretLocator.locate(
            WordOffsets.previousWordOffset(currentOffset, text),
            currentOffset,
            textDelegate
        )
        val newOffset = (caretLocation shr 32).toInt()
        val affinity = CaretLocationUtils.affinityOf(caretLocation)
        if (newOffset != currentOffset || !SelectionRange.isCollapsed(selection)) {
            selection = TextRangeUtils.coerceRange(newOffset, newOffset)
        }
        if (affinity != null) {
            cursorAffinity = affinity
        }
    }

    /**
     * Targets the next break after the selection's larger end, while the caret compared against
     * stays the lower half of selection.
     */
    fun moveWordEndForward() {
        cursorGoal.value = Float.NaN
        if (text.isEmpty()) return
        val currentOffset = (selection and 0xffffffffL).toInt()
        var targetOffset = BreakOffsets.nextBreak(text, SelectionRange.max(selection))
        // Already at a break and not at the end of the text: look for the following one.
        if (targetOffset == SelectionRange.max(selection) && targetOffset != text.length) {
            // Example: a caret at 5 in 10 characters where nextBreak returns 5 restarts the search
            // from 6.
            targetOffset++
            targetOffset = BreakOffsets.nextBreak(text, targetOffset)
        }
        val caretLocation = CaretLocator.locate(targetOffset, currentOffset, textDelegate)
        val newOffset = (caretLocation shr 32).toInt()
        val affinity = CaretLocationUtils.affinityOf(caretLocation)
        if (newOffset != currentOffset || !SelectionRange.isCollapsed(selection)) {
            selection = TextRangeUtils.coerceRange(newOffset, newOffset)
        }
        if (affinity != null) {
            cursorAffinity = affinity
        }
    }

    /**
     * Walks forward from the caret and takes the end of the layout word boundary at each offset,
     * stopping at the first end past that offset. Reaching the text length ends the walk at the
     * text length.
     */
    fun moveToParagraphEnd() {
        cursorGoal.value = Float.NaN
        if (text.isEmpty()) return
        val currentOffset = (selection and 0xffffffffL).toInt()
        var lastLineNumber: Int
        if (textLayout != null) {
            var offset = currentOffset
            while (true) {
                val value = textValue
                if (offset >= value.text.length) {
                    lastLineNumber = value.text.length
                    break
                }
                val boundary = textLayout.wordBoundary(minOf(offset, text.length - 1))
                lastLineNumber = (boundary and 0xffffffffL).toInt()
                // Example: at caret 4, a boundary ending at 7 gives 7 at once, while a boundary
                // ending at 4 moves the scan to 5.
                if (lastLineNumber > offset) {
                    break
                }
                offset++
            }
        } else {
            // Without a layout the scan is skipped and the caret goes to the end of the text.
            lastLineNumber = text.length
        }
        val caretLocation = CaretLocator.locate(lastLineNumber, currentOffset, textDelegate)
        val newOffset = (caretLocation shr 32).toInt()
        val affinity = CaretLocationUtils.affinityOf(caretLocation)
        if (newOffset != currentOffset || !SelectionRange.isCollapsed(selection)) {
            selection = TextRangeUtils.coerceRange(newOffset, newOffset)
        }
        if (affinity != null) {
            cursorAffinity = affinity
        }
    }

    /**
     * Moves the caret to the offset WordOffsets.nextWordOffset gives for the caret.
     */
    fun moveWordForward() {
        cursorGoal.value = Float.NaN
        if (text.isEmpty()) return
        val currentOffset = (selection and 0xffffffffL).toInt()
        val caretLocation = CaretLocator.locate(
            WordOffsets.nextWordOffset(currentOffset, text),
            currentOffset,
            textDelegate
        )
        val newOffset = (caretLocation shr 32).toInt()
        val affinity = CaretLocationUtils.affinityOf(caretLocation)
        if (newOffset != currentOffset || !SelectionRange.isCollapsed(selection)) {
            selection = TextRangeUtils.coerceRange(newOffset, newOffset)
        }
        if (affinity != null) {
            cursorAffinity = affinity
        }
    }

    /**
     * Targets the break before the selection's smaller end, mirroring moveWordEndForward.
     */
    fun moveWordBackwardEnd() {
        cursorGoal.value = Float.NaN
        if (text.isEmpty()) return
        val currentOffset = (selection and 0xffffffffL).toInt()
        var targetOffset = BreakOffsets.previousBreak(text, SelectionRange.min(selection))
        // Already at a break and not at the start of the text: look for the preceding one.
        if (targetOffset == SelectionRange.min(selection) && targetOffset != 0) {
            // Example: a caret at 5 where previousBreak returns 5 restarts the search from 4.
            targetOffset--
            targetOffset = BreakOffsets.previousBreak(text, targetOffset)
        }
        val caretLocation = CaretLocator.locate(targetOffset, currentOffset, textDelegate)
        val newOffset = (caretLocation shr 32).toInt()
        val affinity = CaretLocationUtils.affinityOf(caretLocation)
        if (newOffset != currentOffset || !SelectionRange.isCollapsed(selection)) {
            selection = TextRangeUtils.coerceRange(newOffset, newOffset)
        }
        if (affinity != null) {
            cursorAffinity = affinity
        }
    }

    /**
     * Walks backward from the caret down to 1 and takes the start of the layout word boundary at
     * each offset, stopping at the first start below that offset.
     */
    fun moveToParagraphStart() {
        cursorGoal.value = Float.NaN
        if (text.isEmpty()) return
        val currentOffset = (selection and 0xffffffffL).toInt()
        // Stays 0 when there is no layout or no start falls below a scanned offset; offset 0
        // itself is never scanned.
        var lastLineNumber = 0
        if (textLayout != null) {
            for (offset in currentOffset downTo 1) {
                // minOf clamps the index when the caret sits at text.length, so the last
                // character's boundary is used there.
                val boundary = textLayout.wordBoundary(minOf(offset, text.length - 1))
                val lineStart = (boundary shr 32).toInt()
                if (lineStart < offset) {
                    lastLineNumber = lineStart
                    break
                }
            }
        }
        val caretLocation = CaretLocator.locate(lastLineNumber, currentOffset, textDelegate)
        val newOffset = (caretLocation shr 32).toInt()
        val affinity = CaretLocationUtils.affinityOf(caretLocation)
        if (newOffset != currentOffset || !SelectionRange.isCollapsed(selection)) {
            selection = TextRangeUtils.coerceRange(newOffset, newOffset)
        }
        if (affinity != null) {
            cursorAffinity = affinity
        }
    }

    /**
     * Moves the caret to text.length.
     */
    fun moveToEnd() {
        cursorGoal.value = Float.NaN
        if (text.isEmpty()) return
        val currentOffset = (selection and 0xffffffffL).toInt()
        val caretLocation = CaretLocator.locate(text.length, currentOffset, textDelegate)
        val newOffset = (caretLocation shr 32).toInt()
        val affinity = CaretLocationUtils.affinityOf(caretLocation)
        if (newOffset != currentOffset || !SelectionRange.isCollapsed(selection)) {
            selection = TextRangeUtils.coerceRange(newOffset, newOffset)
        }
        if (affinity != null) {
            cursorAffinity = affinity
        }
    }

    /**
     * Moves the caret to offset 0.
     */
    fun moveToStart() {
        cursorGoal.value = Float.NaN
        if (text.isEmpty()) return
        val currentOffset = (selection and 0xffffffffL).toInt()
        val caretLocation = CaretLocator.locate(0, currentOffset, textDelegate)
        val newOffset = (caretLocation shr 32).toInt()
        val affinity = CaretLocationUtils.affinityOf(caretLocation)
        if (newOffset != currentOffset || !SelectionRange.isCollapsed(selection)) {
            selection = TextRangeUtils.coerceRange(newOffset, newOffset)
        }
        if (affinity != null) {
            cursorAffinity = affinity
        }
    }

    /**
     * Targets the end of the layout line holding the selection's larger end, or text.length
     * without a layout.
     */
    fun moveToLineEnd() {
        cursorGoal.value = Float.NaN
        if (text.isEmpty()) return
        val currentSelection = selection
        val currentOffset = (currentSelection and 0xffffffffL).toInt()
        val lineEndOffset = if (textLayout != null) {
            val paragraph = textLayout.multiParagraph
            val lineNumber = paragraph.lineForOffset(SelectionRange.max(currentSelection))
            paragraph.lineEnd(lineNumber, true)
        } else {
            text.length
        }
        val caretLocation = CaretLocator.locate(lineEndOffset, currentOffset, textDelegate)
        val newOffset = (caretLocation shr 32).toInt()
        val affinity = CaretLocationUtils.affinityOf(caretLocation)
        if (newOffset != currentOffset || !SelectionRange.isCollapsed(selection)) {
            selection = TextRangeUtils.coerceRange(newOffset, newOffset)
        }
        if (affinity != null) {
            cursorAffinity = affinity
        }
    }

    /**
     * Targets the start of the layout line holding the selection's smaller end, or 0 without a
     * layout.
     */
    fun moveToLineStart() {
        cursorGoal.value = Float.NaN
        if (text.isEmpty()) return
        val currentSelection = selection
        val currentOffset = (currentSelection and 0xffffffffL).toInt()
        val lineStartOffset = if (textLayout != null) {
            val lineNumber = textLayout.multiParagraph.lineForOffset(SelectionRange.min(currentSelection))
            textLayout.lineStart(lineNumber)
        } else {
            0
        }
        val caretLocation = CaretLocator.locate(lineStartOffset, currentOffset, textDelegate)
        val newOffset = (caretLocation shr 32).toInt()
        val affinity = CaretLocationUtils.affinityOf(caretLocation)
        if (newOffset != currentOffset || !SelectionRange.isCollapsed(selection)) {
            selection = TextRangeUtils.coerceRange(newOffset, newOffset)
        }
        if (affinity != null) {
            cursorAffinity = affinity
        }
    }

    /**
     * Moves the caret one line up. With no layout, or from the first line, the target is the
     * MIN_VALUE sentinel.
     */
    fun moveUp() {
        val nextLineOffset = if (textLayout != null) getOffsetForLine(textLayout, -1) else Int.MIN_VALUE
        // Only the sentinel clears the goal, so repeated moves up keep the same x.
        if (nextLineOffset == Int.MIN_VALUE) {
            cursorGoal.value = Float.NaN
        }
        if (text.isEmpty()) return

        val currentOffset = (selection and 0xffffffffL).toInt()
        // Special case where moving up when there's no where to go -> move cursor to top left.
        val newCursorOffset = if (nextLineOffset < 0) 0 else nextLineOffset

        val caretLocation = CaretLocator.locate(newCursorOffset, currentOffset, textDelegate)
        val newOffset = (caretLocation shr 32).toInt()
        val affinity = CaretLocationUtils.affinityOf(caretLocation)
        if (newOffset != currentOffset || !SelectionRange.isCollapsed(selection)) {
            selection = TextRangeUtils.coerceRange(newOffset, newOffset)
        }
        if (affinity != null) {
            cursorAffinity = affinity
        }
    }

    /**
     * Moves the caret one page up through getVerticalTarget(-1) and leaves cursorGoal as it was.
     */
    fun pageUp() {
        if (text.isEmpty()) return
        val currentOffset = (selection and 0xffffffffL).toInt()
        val caretLocation = CaretLocator.locate(getVerticalTarget(-1), currentOffset, textDelegate)
        val newOffset = (caretLocation shr 32).toInt()
        val affinity = CaretLocationUtils.affinityOf(caretLocation)
        if (newOffset != currentOffset || !SelectionRange.isCollapsed(selection)) {
            selection = TextRangeUtils.coerceRange(newOffset, newOffset)
        }
        if (affinity != null) {
            cursorAffinity = affinity
        }
    }

    /**
     * Builds a range from the start of the selection captured in init to the current caret.
     * Nothing happens on empty text.
     */
    fun extendFromOriginalStart() {
        if (text.isNotEmpty()) {
            val originalSelection = textValue.selection
            // Example: a captured start of 3 and a caret moved to 8 give coerceRange(3, 8), so the
            // range spans the text the caret crossed.
            selection = TextRangeUtils.coerceRange(
                (originalSelection shr 32).toInt(),
                (selection and 0xffffffffL).toInt()
            )
        }
    }

    companion object
}
