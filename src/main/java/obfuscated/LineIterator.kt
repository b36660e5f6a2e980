/*
 * Splits a string lazily into lines, treating \n, \r and \r\n as line breaks. hasNext scans once
 * and caches the line end and break length, so repeated calls do no extra work. next returns the
 * slice and moves position past the break.
 */
package obfuscated

import java.util.NoSuchElementException

internal class LineIterator(private val text: String) : Iterator<String> {
    // 0 = next line not computed yet, 1 = next line ready, 2 = no more lines
    private var state = 0
    private var position = 0
    private var lineEnd = 0
    // Length of the line break after the current line, -1 once the text end was reached.
    private var delimiterLength = 0

    override fun hasNext(): Boolean {
        val state = this.state
        if (state != 0) {
            return state == 1
        }
        // Starts at 2 for \r\n. It drops to 1 for a lone \n or \r, and becomes -1 at the end of
        // the text.
        var newDelimiterLength = 2
        if (delimiterLength < 0) {
            this.state = 2
            return false
        }
        val text = this.text
        var end = text.length
        var index = position
        val length = text.length
        while (true) {
            if (index >= length) {
                newDelimiterLength = -1
                break
            }
            val ch = text[index]
            if (ch != '\n' && ch != '\r') {
                index++
                continue
            }
            if (ch != '\r' || index + 1 >= text.length || text[index + 1] != '\n') {
                newDelimiterLength = 1
            }
            end = index
            break
        }
        this.state = 1
        this.delimiterLength = newDelimiterLength
        this.lineEnd = end
        return true
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        state = 0
        val lineEnd = this.lineEnd
        val position = this.position
        // Example: for "a\r\nb", the line "a" ends at 1 with a 2-character break, so position
        // becomes 3 and the last line is "b". Text that ends with a break yields a final empty
        // line.
        this.position = delimiterLength + lineEnd
        return text.subSequence(position, lineEnd).toString()
    }

    companion object
}
