package obfuscated

import androidx.compose.runtime.Stable

@Stable
class UndoHistory(
    @Suppress("UNUSED_PARAMETER") capacity: Int,
) {
    var undoStack: Node? = null
    var redoStack: Node? = null
    var lengthCounter: Int = 0
    var lastTimestamp: Long? = null
    var merging: Boolean = false

    // The capacity argument is ignored; the limit is always this value
    val maxLength: Int = 100000

    constructor() : this(0)

    /**
     * Records [value] as the newest state; merging is cleared on every call, even when nothing is
     * recorded.
     */
    fun commitValue(value: EditValue) {
        merging = false

        // Equal states are not recorded
        if (value == undoStack?.edit) {
            return
        }
        if (value.content.text == undoStack?.edit?.content?.text) {
            // Same text: replace the top entry instead of pushing a new one
            undoStack?.edit = value
            return
        }

        undoStack = Node(
            previous = undoStack,
            edit = value,
        )

        // Top was updated -> redo is now invalid
        redoStack = null

        // Only a pushed entry adds its text length; an entry that replaces the top adds nothing.
        lengthCounter += value.content.text.length

        // Drop the oldest entry once the total length exceeds the limit
        if (lengthCounter > maxLength) {
            // Walks to the second-oldest node and cuts off the oldest: one entry per commit, and a
            // lone entry is kept.
            var x = undoStack
            if (x?.previous != null) {
                while (x?.previous?.previous != null) {
                    x = x?.previous
                }
                x?.previous = null
            }
        }
    }

    class Node(
        var previous: Node?,
        var edit: EditValue,
    )
}
