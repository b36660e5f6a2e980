/*
 * Drives text field selection from pointer input. Drags and taps both send a position through
 * dispatchUpdate, which asks the selection manager for a new range and switches the handle between
 * cursor and selection. Either gesture is ignored unless the field is focused, has text and has a
 * layout result. A drag also records its start on the manager and begins selection, and
 * cancelGesture may hand a remembered multi-click range back to the manager.
 */
package obfuscated

/**
 * Updates the text field selection from pointer gestures. A selection made with two or more
 * clicks is passed back to the manager at the end as long as it was not changed afterwards.
 */
class TextSelectionDragHandler(
    val manager: TextFieldSelectionManager
) : PointerEventSink {
    var initialSelection: TextRange? = null
    /**
     * Starts true, so a cancel before any update still calls finishSelection, passing a null
     * initial selection.
     */
    var isSelectionUnchanged = true

    override fun dispatchDrag(
        position: Long,
        adjustment: GestureState,
        clickCount: Int
    ): Boolean {
        if (!manager.isFocused || manager.value.annotatedText.text.isEmpty() || manager.layoutState?.layoutResult == null) return false

        manager.focusRequester?.let { androidx.compose.ui.focus.u.d(it) }

        manager.dragBeginPosition = position
        manager.previousDragOffset = -1
        manager.startSelection(true)
        val newSelection = dispatchUpdate(
            manager.value,
            manager.dragBeginPosition,
            true,
            adjustment
        )

        // Set after dispatchUpdate, because that call clears the flag whenever the new range
        // differs from the previous initialSelection.
        if (clickCount >= 2) {
            isSelectionUnchanged = true
            initialSelection = newSelection
        }
        return true
    }

    override fun cancelGesture() {
        if (isSelectionUnchanged) {
            TextFieldSelectionManager.finishSelection(manager, initialSelection)
        }
    }

    override fun dispatchTap(position: Long, adjustment: GestureState): Boolean {
        if (!manager.isFocused || manager.value.annotatedText.text.isEmpty() || manager.layoutState?.layoutResult == null) return false

        // A tap that changes the range also clears isSelectionUnchanged, so a later cancel no
        // longer restores a multi-click selection.
        dispatchUpdate(
            manager.value,
            position,
            false,
            adjustment
        )
        return true
    }

    fun dispatchUpdate(
        value: TextFieldValueState,
        position: Long,
        isStartOfSelection: Boolean,
        adjustment: GestureState,
    ): TextRange {
        val newSelection = TextFieldSelectionManager.updateSelection(
            manager, value, position, isStartOfSelection, false, adjustment, false
        )

        if (newSelection != initialSelection) {
            isSelectionUnchanged = false
        }

        // A collapsed range shows the cursor handle. For example, 3..3 gives Cursor and 3..7 gives
        // Selection.
        manager.setHandleState(
            if (newSelection.collapsed) SelectionHandle.Cursor else SelectionHandle.Selection
        )
        return newSelection
    }
}
