package obfuscated

import android.view.inputmethod.ExtractedText

/**
 * Builds the [ExtractedText] reported to the input method; text without line breaks is flagged single-line.
 */
fun toExtractedText(value: EditingValue): ExtractedText {
    val extractedText = ExtractedText()
    val text = value.annotatedString.text
    extractedText.text = text
    extractedText.startOffset = 0
    extractedText.partialEndOffset = text.length
    // A value of -1 reports the whole text, from 0 to its length, instead of a partial change.
    extractedText.partialStartOffset = -1
    val selection = value.selection
    // min and max keep start at or below end even for a reversed selection.
    extractedText.selectionStart = TextRanges.min(selection)
    extractedText.selectionEnd = TextRanges.max(selection)
    // Flag 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no newline.
    extractedText.flags = if (!StringSearch.containsChar(value.annotatedString.text, '\n')) 1 else 0
    return extractedText
}
