/*
 * Turns handwriting gestures into edit operations and passes them to a ThreadPhase dispatcher. The
 * fallback path commits the gesture's own text, and buildGestureResult moves the cursor and then
 * deletes a range.
 */
package obfuscated

import android.view.inputmethod.HandwritingGesture

@SingletonAnnotation
@GeneratedMarker
@LayoutProperty
object HandwritingGestures {

    @JvmStatic
    fun handleGesture(p: TextEditor, gesture: HandwritingGesture): Int {
        // Every path ends in a NullPointerException.
        throw NullPointerException()
    }

    @JvmStatic
    fun handleFallbackText(gesture: HandwritingGesture, dispatcher: ThreadPhase): Int {
        // A gesture without fallback text returns 3 and dispatches nothing; otherwise one
        // CommitTextEdit is dispatched and 5 is returned.
        val fallbackText = gesture.getFallbackText() ?: return 3
        dispatcher.invoke(CommitTextEdit(fallbackText, 1))
        return 5
    }

    @JvmStatic
    fun selectInRange(editor: TextEditor, selection: Long, granularity: Int) {
        if (TextRanges.isCollapsed(selection)) {
            throw NullPointerException()
        }
        editor.applySelection(selection)
        throw NullPointerException()
    }

    @JvmStatic
    fun buildGestureResult(range: Long, layout: AnnotatedText?, adjustRange: Boolean, dispatcher: ThreadPhase) {
        var target = range
        // With adjustRange set, RangeAdjustments may change the range using layout before its end
        // and length are read.
        if (adjustRange) {
            target = RangeAdjustments.adjustRange(target, layout)
        }
        // The low 32 bits hold the range end
        val end = (target and 0xffffffffL).toInt()
        // Example: an end of 10 and a length of 4 dispatch SetSelectionEdit(10, 10), then
        // DeleteSurroundingEdit(4, 0), together in one CompositeVisitor.
        val selection = SetSelectionEdit(end, end)
        val length = TextRanges.length(target)
        val edits = arrayOf<EditOperation>(selection, DeleteSurroundingEdit(length, 0))
        dispatcher.invoke(CompositeVisitor(edits))
    }

    @JvmStatic
    fun resultCodeFor(i: Int): Int {
        if (i != 1) {
            if (i != 2) {
                return 0
            }
            return 0
        }
        // Only input 1 yields SelectionGranularity.DEFAULT_VALUE; 2 and every other value return
        // 0.
        return SelectionGranularity.DEFAULT_VALUE
    }
}
