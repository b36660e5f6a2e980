/*
 * Copies text[start until end] into cs starting at destIndex, recursing into a StyledText's inner
 * text first; when start >= end nothing is copied.
 */
@file:JvmName("CharSequenceCopier")

package obfuscated

/**
 * Utility for copying chars from CharSequence to CharArray
 */
fun copyChars(text: CharSequence, cs: CharArray, destIndex: Int, start: Int, end: Int) {
    if (text is StyledText) {
        copyChars(text.text, cs, destIndex, start, end)
        return
    }
    var sourceIndex = start
    var targetIndex = destIndex
    while (sourceIndex < end) {
        cs[targetIndex] = text[sourceIndex]
        sourceIndex++
        targetIndex++
    }
}
