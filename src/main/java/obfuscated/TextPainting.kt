/*
 * Draws selection highlights and reports where the cursor is. drawSegment maps a packed selection
 * range to transformed offsets and hands that range's layout path and color to canvas.clipPath.
 * drawCursor works only while focused: it finds the cursor box, converts its top-left to root
 * coordinates and sends the rectangle to the active input session.
 */
package obfuscated

class TextPainting {
    companion object {

        fun drawSegment(
            canvas: CanvasOperations,
            selectionRange: Long,
            offsetMap: OffsetMapping,
            layoutResult: TextLayoutInfo,
            color: androidx.compose.ui.graphics.b
        ) {
            // Both ends are mapped to transformed offsets so they index the laid-out text rather
            // than the edited text.
            val startOffset = offsetMap.originalToTransformed(TextRange.getStart(selectionRange))
            val endOffset = offsetMap.originalToTransformed(TextRange.getEnd(selectionRange))

            // A collapsed selection, with start equal to end, draws nothing.
            if (startOffset != endOffset) {
                canvas.clipPath(layoutResult.getPathForRange(startOffset, endOffset), color)
            }
        }

        fun drawCursor(
            textFieldValue: TextFieldValue,
            textContent: ContentLayoutHolder,
            textLayoutResult: TextLayoutInfo,
            density: NodeOwner2,
            session: Painter2,
            isFocused: Boolean,
            offsetMap: OffsetMapping
        ) {
            if (isFocused) {
                val selection = offsetMap.originalToTransformed(TextRange.getEnd(textFieldValue.selection))
                val cursorRect =
                    if (selection < textLayoutResult.layoutInput.text.text.length) {
                        textLayoutResult.getBoundingBox(selection)
                    } else {
                        // With no text, the box is 1 wide and takes the low 32 bits of the packed
                        // default-text measurement as its bottom.
                        if (selection != 0) {
                            textLayoutResult.getBoundingBox(selection - 1)
                        } else {
                            // Empty text: the cursor is as tall as a line of the default text
                            Rect3(
                                left = 0.0f,
                                top = 0.0f,
                                right = 1.0f,
                                bottom = (TextMeasure.measureDefaultText(
                                    textContent.textStyle, textContent.density, textContent.fontFamilyResolver
                                ) and 0xffffffffL).toInt().toFloat()
                            )
                        }
                    }
                val topLeft = density.localToRoot(
                    Offset(
                        cursorRect.left, cursorRect.top
                    )
                )
                val size = Size(
                    cursorRect.right - cursorRect.left, cursorRect.bottom - cursorRect.top
                )

                // Only the session that is still active reports the rectangle
                if (session.inputService.currentSession.get() == session) {
                    session.platformInput.onCursorRect(RectFactory.rectFromOffsetAndSize(topLeft, size))
                }
            }
        }
    }
}
