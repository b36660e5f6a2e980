package obfuscated

/**
 * Gathers the alignment lines of one child into the owner's tracker, then adds those of every
 * coordinator between the child and the owner.
 */
internal class AlignmentPropagator(private val lines: AlignmentLinesTracker) : (StateHolder) -> Unit {
    override fun invoke(child: StateHolder) {
        // Unplaced children add no lines at all.
        if (!child.isPlaced()) return

        // Dirty lines are laid out first, so the positions read below are current.
        if (child.alignmentLines().dirty) child.layoutChildren()

        for ((line, position) in child.alignmentLines().linePositions) {
            lines.addLine(line, position, child.innerCoordinator())
        }

        // Walk up from the child's coordinator to the owner's one, adding the lines found on each level.
        var it: LayoutCoordinator = child.innerCoordinator().parent!!
        // The owner's inner coordinator must be an ancestor of the child's, or parent!! throws at
        // the root.
        while (it != (lines.owner as StateHolder).innerCoordinator()) {
            for (line in lines.linesOf(it).keys) {
                lines.addLine(line, lines.positionOf(it, line), it)
            }
            it = it.parent!!
        }
    }
}
