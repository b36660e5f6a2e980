/*
 * Computes an offset that centres a chosen anchor within the layout length. It uses the focal
 * path's anchor by default, a start path for leading indices and an end path for trailing ones.
 */
package obfuscated

object PathOffsetCalculator {
    @JvmStatic
    fun calculateOffset(layout: PathLayout, index: Int, itemCount: Int): Int {
        if (!layout.isScrollable) return 0
        val path = layout.path
        var focalSpan = path.lastIndex - path.firstIndex
        val startPaths = layout.startPaths
        var startLimit = startPaths.size + focalSpan
        val endPaths = layout.endPaths
        val endCount = endPaths.size
        val endLimit = focalSpan + endCount
        val anchor = path.anchor()
        val halfLength = layout.getLength() / 2.0f
        var offset = MathUtils.round(anchor.offset - halfLength)
        // For example, with span 2, three start paths, two end paths and itemCount 10: index 1
        // uses startPaths[2], index 4 uses startPaths[0], index 5 the focal anchor, and index 8
        // endPaths[1].
        if (index < startLimit) {
            startLimit--
            val startIndex = Math.max(0, startLimit - index)
            val startAnchor = startPaths[Math.min(startPaths.size - 1, startIndex)].anchor()
            val length = layout.getLength()
            val startHalfLength = length / 2.0f
            offset = MathUtils.round(startAnchor.offset - startHalfLength)
        }
        // The end rule overrides the start rule, but it is skipped when itemCount is at most the
        // span plus one.
        return if (itemCount <= ++focalSpan || index < itemCount - endLimit) offset
        else MathUtils.round(endPaths[Math.min(
            endPaths.size - 1,
            Math.max(0, index - itemCount + endLimit)
        )].anchor().offset - layout.getLength() / 2.0f)
    }
}
