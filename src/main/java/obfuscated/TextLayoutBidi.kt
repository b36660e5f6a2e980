/*
 * Paragraph ends are computed once at construction, so the layout's text must not change
 * afterwards. getParagraphBidi fills runsCached and bidiRuns lazily, reusing charBuffer between
 * calls. getCursorX sends offsets inside a line straight to Layout, while inner line boundaries
 * use the paragraph Bidi, cut to the line and visually reordered.
 */
package obfuscated

import android.text.Layout
import android.text.TextUtils
import java.text.Bidi

/**
 * Caches the [Bidi] of each paragraph of [layout] and uses it to place the cursor at line boundaries.
 */
class TextLayoutBidi(
    val layout: Layout,
) {
    data class BidiRun(val start: Int, val end: Int, val isRtl: Boolean)

    /**
     * Each entry is the exclusive end of a paragraph, counting its newline: text ab, newline, cd
     * gives [3, 5]; empty text gives [0]; a trailing newline adds no empty paragraph.
     */
    val paragraphEnds = ArrayList<Int>().apply {
        var i = 0
        do {
            i = layout.text.indexOf('\n', i)
            i = if (i < 0) layout.text.length else (i+1)
            add(i)
        } while (i < layout.text.length)
    }

    /**
     * Kept apart from bidiRuns because null is a valid cached answer meaning no reordering is
     * needed.
     */
    val runsCached = BooleanArray(paragraphEnds.size)

    val bidiRuns: ArrayList<Bidi?> = ArrayList<Bidi?>(paragraphEnds.size)
    .apply {
            repeat(paragraphEnds.size) {
                add(null)
            }
    }

    var charBuffer: CharArray? = null

    /**
     * Returns null when the paragraph needs no bidi handling or forms a single run; paragraph must
     * be a valid index.
     */
    fun getParagraphBidi(paragraph: Int): Bidi? {
        if (runsCached[paragraph]) {
            return bidiRuns[paragraph]
        } else {
            val ps = if (paragraph == 0) 0 else paragraphEnds[paragraph - 1]
            val pe = paragraphEnds[paragraph]
            val pl = pe - ps
            // Reuses charBuffer when it holds at least pl chars, otherwise allocates exactly pl.
            val bidiCodePoints = charBuffer.let { buffer ->
                if (buffer == null || buffer.size < pl) {
                    CharArray(pl)
                } else {
                    buffer
                }
            }
            TextUtils.getChars(layout.text, ps, pe, bidiCodePoints, 0)
            // Base direction 1 asks java.text.Bidi for right-to-left and 0 for left-to-right,
            // following the direction of the paragraph's first line.
            val bidi = if (Bidi.requiresBidi(bidiCodePoints, 0, pl)) {
                Bidi(bidiCodePoints, 0, null, 0, pl, if (layout.getParagraphDirection(
                    layout.getLineForOffset(getParagraphStart(paragraph))
                ) == Layout.DIR_RIGHT_TO_LEFT) 1 else 0).takeIf { it.runCount != 1 }
            } else null

            bidiRuns[paragraph] = bidi
            runsCached[paragraph] = true
            // A buffer that went into a Bidi is not reused
            charBuffer = if (bidi != null) {
                if (bidiCodePoints === charBuffer) null else charBuffer
            } else {
                bidiCodePoints
            }
            return bidi
        }
    }

    fun getOffsetHorizontal(offset: Int, primary: Boolean): Float {
        val line = layout.getLineForOffset(offset)
        val lineEnd = layout.getLineEnd(line)
        val isEnd = offset > lineEnd
        val offsetFixed = if (isEnd) lineEnd else offset

        return if (primary) layout.getPrimaryHorizontal(offsetFixed)
        else layout.getSecondaryHorizontal(offsetFixed)
    }

    /**
     * Without lineAware, for offsets inside a line, or at the very start or end of the text, the
     * plain Layout position is returned.
     */
    fun getCursorX(offset: Int, primary: Boolean, lineAware: Boolean): Float {
        if (!lineAware) {
            return getOffsetHorizontal(offset, primary)
        } else {
            var originalOffset = offset
            val line = LayoutLines.getLineForOffset(layout, originalOffset, lineAware)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            val spannable = originalOffset == lineStart || originalOffset == lineEnd

            if (!spannable) {
                return getOffsetHorizontal(originalOffset, primary)
            } else if (originalOffset == 0 || originalOffset == layout.text.length) {
                return getOffsetHorizontal(originalOffset, primary)
            } else {
                val paragraph = getParagraphIndex(originalOffset, lineAware)
                val isRtl = layout.getParagraphDirection(
                    layout.getLineForOffset(getParagraphStart(paragraph))
                ) == Layout.DIR_RIGHT_TO_LEFT
                // Trailing whitespace is left out so the last run ends on visible text.
                val end = trimTrailingSpace(lineEnd, lineStart)

                val ps = getParagraphStart(paragraph)
                // Line bounds relative to the paragraph, as createLineBidi expects: a paragraph
                // starting at 10 with a line from 14 to trimmed end 19 gives 4 and 9.
                val pl = lineStart - ps
                val pe = end - ps
                val bidi = getParagraphBidi(paragraph)

                val lineBidi = bidi?.createLineBidi(pl, pe)
                if (lineBidi != null && lineBidi.runCount != 1) {
                    // Run bounds are shifted back to absolute offsets; an odd level marks a
                    // right-to-left run.
                    var bidiRuns = Array(lineBidi.runCount) {
                        BidiRun(
                            lineBidi.getRunStart(it) + lineStart,
                            lineBidi.getRunLimit(it) + lineStart,
                            lineBidi.getRunLevel(it) % 2 == 1
                        )
                    }
                    val levels = ByteArray(lineBidi.runCount) { lineBidi.getRunLevel(it).toByte() }
                    // After this the runs are in left-to-right display order, so index 0 is the
                    // leftmost run.
                    Bidi.reorderVisually(levels, 0, bidiRuns, 0, bidiRuns.size)
                    // At the line start the cursor uses the run beginning there: the outer line
                    // edge if that run sits on the side it draws toward, otherwise the
                    // neighbouring run's start.
                    if (originalOffset == lineStart) {
                        val runIndex = bidiRuns.indexOfFirst { it.start == offset }
                        val run = bidiRuns[runIndex]
                        val isDrawLeft = if (primary || isRtl == run.isRtl) !isRtl else isRtl
                        return if (runIndex == 0 && isDrawLeft) {
                            layout.getLineLeft(line)
                        } else if (runIndex == bidiRuns.size - 1 && !isDrawLeft) {
                            layout.getLineRight(line)
                        } else if (isDrawLeft) {
                            layout.getPrimaryHorizontal(bidiRuns[runIndex - 1].start)
                        } else {
                            layout.getPrimaryHorizontal(bidiRuns[runIndex + 1].start)
                        }
                    } else {
                        if (originalOffset > end) {
                            originalOffset = trimTrailingSpace(originalOffset, lineStart)
                        }
                        val runIndex = bidiRuns.indexOfFirst { it.end == originalOffset }
                        val run = bidiRuns[runIndex]
                        // Unlike the line-start case, the side follows the paragraph direction
                        // unless the secondary position is asked for and the run direction
                        // differs.
                        val isDrawLeft = if (!primary && isRtl != run.isRtl) !isRtl else isRtl
                        return if (runIndex == 0 && isDrawLeft) {
                            layout.getLineLeft(line)
                        } else if (runIndex == bidiRuns.size - 1 && !isDrawLeft) {
                            layout.getLineRight(line)
                        } else if (isDrawLeft) {
                            layout.getPrimaryHorizontal(bidiRuns[runIndex - 1].end)
                        } else {
                            layout.getPrimaryHorizontal(bidiRuns[runIndex + 1].end)
                        }
                    }
                } else {
                    // No reordering: for a left-to-right paragraph asking for primary, line start
                    // maps to getLineLeft and line end to getLineRight.
                    val isRtlChar = layout.isRtlCharAt(lineStart)
                    val isDrawLeft = if (primary || isRtl == isRtlChar) !isRtl else isRtl
                    return if (if (originalOffset == lineStart) isDrawLeft else !isDrawLeft) {
                        layout.getLineLeft(line)
                    } else {
                        layout.getLineRight(line)
                    }
                }
            }
        }
    }

    /**
     * Treats a negative search result as minus insertion point minus one. With ends [3, 5], offset
     * 2 gives 0 and offset 3, an exact hit, gives 1, unless primary is true, which keeps it in
     * paragraph 0.
     */
    fun getParagraphIndex(offset: Int, primary: Boolean): Int {
        val pe = paragraphEnds
        var p = CollectionUtils.binarySearch(pe, offset)
        p = if (p < 0) -(p + 1) else p + 1
        if (primary && p > 0 && offset == pe[p - 1]) {
            return p - 1
        }
        return p
    }

    fun getParagraphStart(paragraph: Int): Int {
        return if (paragraph == 0) 0 else paragraphEnds[paragraph - 1]
    }

    // Moves the offset back over trailing whitespace, but not before lineStart.
    fun trimTrailingSpace(offset: Int, lineStart: Int): Int {
        @Suppress("NAME_SHADOWING") var offset = offset
        while (offset > lineStart) {
            val c = layout.text[offset - 1]
            // U+2007 is matched before the U+2000..U+200A range, so it stops the walk while the
            // rest of that range is skipped.
            when (c) {
                ' ', '\n', '\u1680', '\u205f', '\u3000' -> Unit
                '\u2007' -> return offset
                in '\u2000'..'\u200a' -> Unit
                else -> return offset
            }
            offset--
        }
        return offset
    }
}
