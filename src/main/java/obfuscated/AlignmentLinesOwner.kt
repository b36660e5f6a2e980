/*
 * Keeps a table of alignment-line positions for one layout node, plus the request flags that
 * decide how a change travels upwards. recalculate rebuilds the table from the children and the
 * node's inner coordinator. updateAlignmentLine maps a child's line position up through each
 * parent coordinator and merges it into the table. onAlignmentsChanged marks the table dirty,
 * issues the requests the flags call for and repeats on the node returned by getRoot. Subclasses
 * supply the per-coordinator lines and the offset mapping that these steps rely on.
 */
package obfuscated

import androidx.compose.ui.layout.e0

@ClassMarker
@StateMarker
abstract class AlignmentLinesOwner(stateHolder: StateHolder) {
    companion object {
        // Iterate over all parents in this node chain, updating and possibly overriding
        // each alignment line that's provided in this layout as provided by the children
        // via layout.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun updateAlignmentLine(owner: AlignmentLinesOwner, line: ContentWrapper3, position: Int, coordinator: LayoutCoordinator) {
            val start = position.toFloat()
            // Packs the same float's raw bits into both the high and low 32 bits, so either half
            // can be read back after mapping; e.g. position 7 gives 7f in each half.
            var pos = (start.toRawBits().toLong() shl 32) or (start.toRawBits().toLong() and 0xffffffffL)
            val budget = NoopBudget.shared
            var lookaheadCoordinator = coordinator

            // Now traverse upwards through positioned parents.
            while (true) {
                pos = owner.measureOffset(lookaheadCoordinator, pos)
                // The !! throws if the chain ends before the node's inner coordinator is reached,
                // and the break comes before the line lookup, so the inner coordinator's own lines
                // are never consulted here.
                lookaheadCoordinator = lookaheadCoordinator.parentCoordinator!!
                if (lookaheadCoordinator == (owner.layoutNode as StateHolder).getInnerCoordinator()) {
                    break
                }
                val alignmentLines: Map<Any, Int> = owner.alignmentLinesOf(lookaheadCoordinator)
                if (line in alignmentLines) {
                    // This coordinator provides the line itself, so continue from its value.
                    val linePos = owner.alignmentLineOf(lookaheadCoordinator, line).toFloat()
                    // Both halves are replaced, so any offset mapped below this coordinator is
                    // dropped and later mapping starts from this value.
                    pos = (linePos.toRawBits().toLong() shl 32) or (linePos.toRawBits().toLong() and 0xffffffffL)
                }
            }

            // ViewBase lines read the low half and all others the high half; Math.round rounds
            // halves upwards, so 12.5f gives 13 and -12.5f gives -12.
            var linePosition = Math.round(
                if (line is ViewBase) {
                    Float.fromBits((pos and 0xffffffffL).toInt())
                } else {
                    Float.fromBits((pos shr 32).toInt())
                }
            )

            val lines: HashMap<Any, Int> = owner.alignmentLines
            // When the line already has a value, the line's content is called as a two-argument
            // function with (previous, new) and its result is stored; the cast throws if content
            // is not such a function.
            if (lines.containsKey(line)) {
                val previousPos = (CollectionsKtHelper.getValue(line, lines) as Number).toInt()
                val minOp = MinMaxFunctions.minOp
                linePosition = ((line.content as Function2<Int, Int, Any>).invoke(previousPos, linePosition) as Number).toInt()
            }
            lines[line] = linePosition
        }
    }

    /**
     * These flags are read by onAlignmentsChanged and isRequired; needsMeasure only leads to the
     * root relayout and does not count towards isRequired.
     */
    var needsPlacement = false
    var needsMeasure = false
    var needsLayout = false
    var needsPlacementUpdate = false
    var needsMeasureUpdate = false
    /**
     * Starts true, so the table counts as stale until recalculate has run once.
     */
    var alignmentLinesDirty = true
    /**
     * Construction throws ClassCastException when stateHolder is not an e0; each later use casts
     * the value back to StateHolder.
     */
    val layoutNode: e0 = stateHolder as e0
    var lookaheadParent: StateHolder? = null
    val alignmentLines: HashMap<Any, Int> = HashMap()

    /**
     * Because needsMeasure is left out, a node with only that flag set does not choose itself as
     * lookaheadParent.
     */
    fun isRequired(): Boolean = needsPlacement || needsLayout || needsPlacementUpdate || needsMeasureUpdate

    /**
     * Refreshes lookaheadParent first, so the answer follows the current flags rather than the
     * last stored value.
     */
    fun hasLookaheadParent(): Boolean {
        updateLookaheadParent()
        return lookaheadParent != null
    }

    // Marks the lines dirty and asks the parent, and this node where it uses them, to measure or lay out again.
    fun onAlignmentsChanged() {
        alignmentLinesDirty = true
        // With no node above, the method returns right after marking the table dirty, which ends
        // the upward recursion at the last line.
        val root = (this.layoutNode as StateHolder).getRoot() ?: return
        // needsPlacement takes precedence: when it is set, the root gets a remeasure and never the
        // relayout request.
        if (needsPlacement) {
            root.requestRemeasure()
        } else if (needsLayout || needsMeasure) {
            root.requestLayout()
        }
        if (needsPlacementUpdate) {
            (this.layoutNode as StateHolder).requestRemeasure()
        }
        if (needsMeasureUpdate) {
            (this.layoutNode as StateHolder).requestLayout()
        }
        root.getAlignmentLines().onAlignmentsChanged()
    }

    abstract fun alignmentLinesOf(lookaheadCoordinator: LayoutCoordinator?): Map<Any, Int>
    abstract fun measureOffset(lookaheadCoordinator: LayoutCoordinator?, pos: Long): Long
    abstract fun alignmentLineOf(lookaheadCoordinator: LayoutCoordinator?, line: ContentWrapper3): Int

    fun recalculate() {
        val alignmentLineParents = this.alignmentLines
        // Clearing first removes any line that neither a child nor the node still provides.
        alignmentLineParents.clear()
        // Iterate child lines, and merge with existing parent line value
        (this.layoutNode as StateHolder).forEachChildOwner(ChildLinesCollector(this))
        // Child values are merged first and the inner coordinator's lines are put last, so putAll
        // overwrites any child value under the same key.
        alignmentLineParents.putAll(alignmentLinesOf((this.layoutNode as StateHolder).getInnerCoordinator()))
        alignmentLinesDirty = false
    }

    fun updateLookaheadParent() {
        val newParent: StateHolder?
        if (isRequired()) {
            newParent = this.layoutNode as StateHolder
        } else {
            val parent = (this.layoutNode as StateHolder).getRoot() ?: return
            val parentQuery = parent.getAlignmentLines().lookaheadParent
            if (parentQuery != null && parentQuery.getAlignmentLines().isRequired()) {
                newParent = parentQuery
            } else {
                val current = this.lookaheadParent
                // Leaves lookaheadParent unchanged when the stored one is null or still required;
                // otherwise that node's root is refreshed and its lookaheadParent, possibly null,
                // is adopted.
                if (current == null || current.getAlignmentLines().isRequired()) return
                current.getRoot()?.getAlignmentLines()?.updateLookaheadParent()
                newParent = current.getRoot()?.getAlignmentLines()?.lookaheadParent
            }
        }
        this.lookaheadParent = newParent
    }
}
