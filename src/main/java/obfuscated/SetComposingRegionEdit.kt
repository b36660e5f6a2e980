/*
 * Applies a set-composing-region edit: any existing composition is cleared, then the requested
 * bounds are clamped to the buffer and set in ascending order.
 */
package obfuscated

@DataClassAnnotation
class SetComposingRegionEdit(
    val start: Int,
    val end: Int
) : EditCommand {
    override fun apply(state: EditingState) {
        if (state.hasComposition()) {
            state.compositionStart = -1
            state.compositionEnd = -1
        }

        val buffer = state.buffer
        // Clamping keeps bounds inside the buffer: start=-3, end=50 on a 10-char buffer becomes 0
        // and 10.
        val newStart = start.coerceIn(0, buffer.length)
        val newEnd = end.coerceIn(0, buffer.length)

        // An empty region leaves the composition cleared.
        if (newStart != newEnd) {
            if (newStart < newEnd) {
                state.setComposition(newStart, newEnd)
            } else {
                // Reversed bounds are swapped, so (7, 2) composes 2 to 7.
                state.setComposition(newEnd, newStart)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingRegionEdit) return false
        return start == other.start && end == other.end
    }

    override fun hashCode(): Int = start * 31 + end

    override fun toString(): String =
        "SetComposingRegionCommand(start=$start, end=$end)"
}
