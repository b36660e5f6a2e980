/*
 * Cuts the current selection and returns at once when the selection is collapsed. The selected
 * text is copied only if a clipboard is present; the text is then rebuilt from the parts before
 * and after the selection. The new value is reported through onValueChange before the selection is
 * recorded, the handles are hidden and undo merging is turned on.
 */
package obfuscated

internal suspend fun TextFieldSelectionManager.cut() {
    if (TextRange.isCollapsed(textFieldValue().selection)) return
    val toolbar = clipboard
    if (toolbar != null) {
        val selectedText = TextFieldValues.selectedText(textFieldValue())
        val clipEntry = ClipEntries.toClipEntry(selectedText)
        toolbar.setClipEntry(clipEntry)
    }
    val newText = TextFieldValues.textBeforeSelection(textFieldValue(), textFieldValue().annotatedString.text.length)
    val preparedText = TextFieldValues.textAfterSelection(textFieldValue(), textFieldValue().annotatedString.text.length)
    val newAnnotatedText = AnnotatedText.Builder(newText).apply { append(preparedText) }.toAnnotatedText()
    // The caret lands where the cut text began; cutting 2..5 from "abcdefg" leaves "abfg" with
    // the caret at 2.
    val newTextRange = newText.length.let { TextRangeUtils.packRange(it, it) }
    val transformedText = createTextFieldValue(newAnnotatedText, newTextRange)
    onValueChange.invoke(transformedText)
    // Recorded after onValueChange, so it matches the value just sent.
    previousSelection = TextRange(transformedText.selection)
    setHandleState(HandleState.None)
    undoManager?.merging = true
}
