/*
 * Builds a CursorAnchorInfo from the current text value, layout, offset mapping, clip bounds and
 * editor bounds, and sends it to the input method manager. It only does this while that manager is
 * active for the host view. Callers set the five nullable state fields first, because the update
 * dereferences them with !!. They also toggle the switch fields, which choose which sections are
 * added: the insertion marker, composing character bounds, editor bounds (API 33+) and visible
 * lines (API 34+). One builder and one Matrix are reused, and the builder is reset on every call.
 */
package obfuscated

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo

@ControllerMarker
public class CursorAnchorUpdater(
    public val sendCursorAnchorInfo: androidx.compose.ui.platform.b,
    public val textInputService: SelectionUpdater
) {
    public var monitorEnabled: Boolean = false
    /**
     * Cleared at the end of each update that reaches the input method manager; an early return
     * leaves it unchanged.
     */
    public var updatePending: Boolean = false
    /**
     * Each of these four switches gates one section of the built info. The editor-bounds switch
     * also needs API 33 and the visible-lines switch API 34.
     */
    public var insertionMarkerEnabled: Boolean = false
    public var characterBoundsEnabled: Boolean = false
    public var editorBoundsEnabled: Boolean = false
    public var visibleLinesEnabled: Boolean = false
    /**
     * These five must all be non-null once the input method is active, or the !! reads in
     * updateCursorAnchorInfo throw.
     */
    public var textFieldValue: TextFieldValue? = null
    public var textLayoutResult: TextLayoutResult? = null
    public var offsetMapping: OffsetMapping? = null
    public var clipBounds: Rect? = null
    public var editorBounds: Rect? = null
    public val lock: Any = Any()
    public var onUpdate: (Matrix4) -> Unit = {}
    /**
     * Shared across calls, so each update starts with reset() to drop the previous call's data.
     */
    public val infoBuilder: CursorAnchorInfo.Builder = CursorAnchorInfo.Builder()
    public val transformMatrix: Matrix4 = Matrix4()
    public val matrix: Matrix = Matrix()

    public fun updateCursorAnchorInfo() {
        val service = textInputService
        val inputMethodManager = service.inputMethodManager
        val hostView = service.view
        // When the input method is not active for the view, nothing is built or sent.
        if (!inputMethodManager.value.isActive(hostView)) {
            return
        }
        // onUpdate runs first on the shared Matrix4. The same Matrix4 is then passed on and copied
        // into the Android Matrix given to the builder.
        onUpdate(transformMatrix)
        sendCursorAnchorInfo.a(transformMatrix)
        matrix.setFrom(transformMatrix)
        val textFieldValue = this.textFieldValue!!
        val offsetMapping = this.offsetMapping!!
        val textLayoutResult = this.textLayoutResult!!
        val clipBounds = this.clipBounds!!
        val editorBounds = this.editorBounds!!
        val cursorAnchorInfoBuilder = infoBuilder
        cursorAnchorInfoBuilder.reset()
        cursorAnchorInfoBuilder.setMatrix(matrix)
        val selection = textFieldValue.selection
        // min and max keep the reported range ordered for a reversed selection, so selection 7..3
        // is sent as (3, 7).
        val selectionStart = selection.min
        cursorAnchorInfoBuilder.setSelectionRange(selectionStart, selection.max)
        // A negative selection start means there is no cursor, so the insertion marker is left
        // out.
        if (insertionMarkerEnabled && selectionStart >= 0) {
            // Layout positions refer to transformed text, so the original cursor offset is mapped
            // before the layout is queried.
            val cursorOffset = offsetMapping.originalToTransformed(selectionStart)
            val cursorRect = textLayoutResult.getCursorRect(cursorOffset)
            val width = textLayoutResult.size.width.toFloat()
            // The marker is kept inside the laid out text horizontally
            val x = cursorRect.left.coerceIn(0f, width)
            val topVisible = clipBounds.containsInclusive(x, cursorRect.top)
            val bottomVisible = clipBounds.containsInclusive(x, cursorRect.bottom)
            val isRtl = textLayoutResult.getBidiRunDirection(cursorOffset) == ResolvedTextDirection.Rtl
            // If the top is visible and the bottom is clipped, the flags are VISIBLE|INVISIBLE. If
            // neither end is visible, only INVISIBLE is set.
            var flags = if (topVisible || bottomVisible) CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION else 0
            if (!topVisible || !bottomVisible) {
                flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
            }
            if (isRtl) {
                flags = flags or CursorAnchorInfo.FLAG_IS_RTL
            }
            cursorAnchorInfoBuilder.setInsertionMarkerLocation(x, cursorRect.top, cursorRect.bottom, cursorRect.bottom, flags)
        }
        val multiParagraph = textLayoutResult.multiParagraph
        if (characterBoundsEnabled) {
            val composition = textFieldValue.composition
            // Without a composition both ends are -1, so the check below fails. An empty
            // composition, where start equals end, is skipped too.
            var compositionStart = composition?.min ?: -1
            val compositionEnd = composition?.max ?: -1
            if (compositionStart >= 0 && compositionStart < compositionEnd) {
                cursorAnchorInfoBuilder.setComposingText(
                    compositionStart,
                    textFieldValue.annotatedString.text.subSequence(compositionStart, compositionEnd)
                )
                val start = offsetMapping.originalToTransformed(compositionStart)
                val end = offsetMapping.originalToTransformed(compositionEnd)
                // Four values (left, top, right, bottom) per transformed character
                val boxes = FloatArray((end - start) * 4)
                multiParagraph.fillBoundingBoxes(TextRange(start, end), boxes)
                while (compositionStart < compositionEnd) {
                    // Each original index is mapped again and located relative to start. With
                    // start 10 and transformed 11, index is 4, so boxes[4..7] are read. Every
                    // mapped offset must fall in [start, end) for these reads to stay in the
                    // array.
                    val transformed = offsetMapping.originalToTransformed(compositionStart)
                    val index = (transformed - start) * 4
                    val left = boxes[index]
                    val top = boxes[index + 1]
                    val right = boxes[index + 2]
                    val bottom = boxes[index + 3]
                    // One overlapping pixel is enough for VISIBLE. INVISIBLE is added when either
                    // corner is outside the clip, so a half-clipped character carries both flags.
                    var flags = if (clipBounds.overlaps(Rect(left, top, right, bottom))) {
                        CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                    } else {
                        0
                    }
                    if (!clipBounds.containsInclusive(left, top) || !clipBounds.containsInclusive(right, bottom)) {
                        flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                    }
                    if (textLayoutResult.getBidiRunDirection(transformed) == ResolvedTextDirection.Rtl) {
                        flags = flags or CursorAnchorInfo.FLAG_IS_RTL
                    }
                    // Bounds are reported against the original index even though they were
                    // measured at the transformed offset.
                    cursorAnchorInfoBuilder.addCharacterBounds(compositionStart, left, top, right, bottom, flags)
                    compositionStart++
                }
            }
        }
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 33 && editorBoundsEnabled) {
            // The same editor rectangle is used for both the editor bounds and the handwriting
            // bounds.
            cursorAnchorInfoBuilder.setEditorBoundsInfo(
                EditorBoundsInfo.Builder()
                    .setEditorBounds(editorBounds.toAndroidRectF())
                    .setHandwritingBounds(editorBounds.toAndroidRectF())
                    .build()
            )
        }
        if (sdkInt >= 34 && visibleLinesEnabled) {
            // An empty clip adds no lines. Otherwise every line from the one at the clip top
            // through the one at the clip bottom is added, inclusive.
            if (!clipBounds.isEmpty) {
                val firstLine = multiParagraph.getLineForVerticalPosition(clipBounds.top)
                val lastLine = multiParagraph.getLineForVerticalPosition(clipBounds.bottom)
                for (line in firstLine..lastLine) {
                    cursorAnchorInfoBuilder.addVisibleLine(
                        textLayoutResult.getLineLeft(line),
                        multiParagraph.getLineTop(line),
                        textLayoutResult.getLineRight(line),
                        multiParagraph.getLineBottom(line)
                    )
                }
            }
        }
        // The built info is sent before the pending flag is cleared.
        inputMethodManager.value.updateCursorAnchorInfo(hostView, cursorAnchorInfoBuilder.build())
        this.updatePending = false
    }
}
