/*
 * Builds a text selection state and merges two selection orders. createSelectionState computes
 * handle positions from the selection's start and end offsets only when the cursor is hidden. It
 * then wraps them, together with the focus flag and the layout bounds, in a SelectionState.
 * resolveOrder takes the second order unless it is ON.
 */
package obfuscated

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

fun createSelectionState(
    textLayout: TextLayoutResult,
    tabs: Int,
    end: Int,
    start: Int,
    selection: TextRange,
    cursorVisible: Boolean,
    isFocused: Boolean
): ProductStatusSource {
    var tabPositions: TabPositions? = null
    // With a visible cursor no handle positions are built, so imeAction is passed as null.
    if (!cursorVisible) {
        // Both tabs use id 1 and keep the selection's reversed flag, so a backward selection stays
        // backward.
        tabPositions = TabPositions(
            TabPositions.Tab(
                xPx = textDirectionAt(
                    textLayout,
                    selection.start
                ),
                text = selection.start,
                id = 1
            ), TabPositions.Tab(
                xPx = textDirectionAt(
                    textLayout,
                    selection.end
                ),
                text = selection.end,
                id = 1
            ), reversed = selection.reversed
        )
    }
    // The parameters map on as tabs to w, end to i, and start to start.
    return SelectionState(
        focused = isFocused,
        i = 1,
        keyboardType = 1,
        imeAction = tabPositions,
        index = SelectionBounds(
            id = 1,
            _selectionController = 1,
            w = tabs,
            i = end,
            start = start,
            text = textLayout
        )
    )
}

/**
 * Объединяет два порядка: при [SelectionOrder.ON] во втором решает первый.
 */
fun resolveOrder(first: SelectionOrder, second: SelectionOrder): SelectionOrder {
    // Example: first AFTER with second ON gives AFTER, while first AFTER with second BEFORE gives
    // BEFORE.
    return when (second) {
        SelectionOrder.BEFORE -> SelectionOrder.BEFORE
        SelectionOrder.ON -> when (first) {
            SelectionOrder.BEFORE -> SelectionOrder.BEFORE
            SelectionOrder.ON -> SelectionOrder.ON
            SelectionOrder.AFTER -> SelectionOrder.AFTER
        }
        SelectionOrder.AFTER -> SelectionOrder.AFTER
    }
}
