/*
 * Holds an editable string as the original text plus one gap buffer that replaces the window
 * text[gapStart, gapEnd), so nearby edits avoid copying the whole string. The first replace builds
 * the buffer around the edit. Later edits inside the window move the gap, grow the buffer if
 * needed and write into the gap. An edit outside the window flattens everything into text via
 * toString and starts a new buffer. length and toString join the untouched ends of text with the
 * buffer's content before and after the gap.
 */
package obfuscated

@AnnotationD
@AnnotationC
@MarkerAnnotation11
@AnnotationE
class PartialTextBuffer {
    var gapEnd: Int = 0
    lateinit var text: String
    var gap: TextBuffer? = null
    var gapStart: Int = 0
    fun length(): Int {
        val gap = this.gap
        // The length is the text outside the window plus the buffer's content, which is its
        // capacity (position) minus the gap size from gap.length().
        return if (gap == null) return text.length else text.length - (gapEnd - gapStart) + (gap.position - gap.length())
    }

    fun replace(start: Int, end: Int, text: String) {
        if (start > end) {
            ErrorHelpers.throwIllegalArgument("start index must be less than or equal to end index: " + start + " > " + end)
        }
        if (start < 0) {
            ErrorHelpers.throwIllegalArgument("start must be non-negative, but was " + start)
        }
        val gap = this.gap
        if (gap == null) {
            // Keep at most 64 chars of the text on each side of the edit in the new buffer
            val coerceAtLeast: Int = maxOf(255, text.length + 128)
            val chars = CharArray(coerceAtLeast)
            val coerceAtMost: Int = minOf(start, 64)
            val coerceAtMost2: Int = minOf(this.text.length - end, 64)
            val i: Int = (start - coerceAtMost)
            (this.text as java.lang.String).getChars(i, start, chars, 0)
            val suffixStart: Int = (coerceAtLeast - coerceAtMost2)
            val bufferEnd: Int = (coerceAtMost2 + end)
            (this.text as java.lang.String).getChars(end, bufferEnd, chars, suffixStart)
            text.toCharArray(chars, coerceAtMost, 0, text.length)
            val cursor: Int = (coerceAtMost + text.length)

            val gapBuffer: TextBuffer = TextBuffer()
            gapBuffer.position = coerceAtLeast
            gapBuffer.buffer = chars
            gapBuffer.start = cursor
            gapBuffer.end = suffixStart
            this.gap = gapBuffer
            this.gapStart = i
            this.gapEnd = bufferEnd
            return
        }
        // Start and end are shifted into window coordinates, and the edit is done in place only if
        // it lies wholly inside the buffer's current content.
        val i = start - this.gapStart
        var relativeEnd = end - this.gapStart
        if (i >= 0 && relativeEnd <= gap.position - gap.length()) {
            val i2 = text.length - (relativeEnd - i)
            if (i2 > gap.length()) {
                // Double the capacity until the replacement fits into the gap
                val i3 = i2 - gap.length()
                var i4: Int = gap.position
                do {
                    i4 *= 2
                } while (i4 - gap.position < i3)
                val chars2 = CharArray(i4)
                gap.buffer.copyInto(chars2, 0, 0, gap.start)
                val i5: Int = gap.position - gap.end
                val i6: Int = i4 - i5
                gap.buffer.copyInto(chars2, i6, gap.end, i5 + gap.end)
                gap.buffer = chars2
                gap.position = i4
                gap.end = i6
            }
            // When the edit ends before the gap, the chars between the edit end and the gap move
            // to just before gap.end, so the gap opens at the edit start.
            if (i < gap.start && relativeEnd <= gap.start) {
                val i4 = gap.start - relativeEnd
                val buffer = gap.buffer
                buffer.copyInto(buffer, gap.end - i4, relativeEnd, gap.start)
                gap.start = i
                gap.end -= i4
            } else if (i < gap.start && relativeEnd >= gap.start) {
                gap.end = relativeEnd + gap.length()
                gap.start = i
            } else {
                // When the edit starts at or after the gap, the chars after the gap up to the edit
                // start move in front of it, and the gap then ends at the edit end in buffer
                // coordinates.
                val i4 = i + gap.length()
                relativeEnd += gap.length()
                val i7: Int = gap.end
                val buffer = gap.buffer
                buffer.copyInto(buffer, gap.start, i7, i4)
                gap.start += i4 - i7
                gap.end = relativeEnd
            }
            val buffer = gap.buffer
            val i8: Int = gap.start
            text.toCharArray(buffer, i8, 0, text.length)
            gap.start = text.length + gap.start
            return
        }
        // For an edit outside the window, the text is flattened to a plain string and replace runs
        // again, taking the gap == null branch to build a buffer around this edit.
        this.text = this.toString()
        this.gap = null
        this.gapStart = -1
        this.gapEnd = -1
        replace(start, end, text)
    }

    override fun toString(): String {
        val gap = this.gap
        return if (gap == null) {
            text
        } else {
            val sb: StringBuilder = StringBuilder()
            sb.append(this.text, 0, this.gapStart)
            sb.append(gap.buffer, 0, gap.start)
            sb.append(gap.buffer, gap.end, gap.position - gap.end)
            val str = this.text
            sb.append(str, this.gapEnd, str.length)
            sb.toString()
        }
    }

    companion object
}
