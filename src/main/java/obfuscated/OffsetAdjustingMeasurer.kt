/*
 * Insets animation callback that passes each progress update to owner.applyInsets. At start, it
 * shrinks the animation bounds by how far the owner's layout sits inside the root. Positions and
 * sizes are packed longs, with x or width in the high 32 bits and y or height in the low 32.
 * Detached layouts, and layouts touching every root edge, get the bounds back unchanged.
 */
package obfuscated

import java.lang.Float.floatToRawIntBits

class OffsetAdjustingMeasurer(
    val owner: LayoutRunScope,
) : InsetsAnimation.Callback(1) {

    override fun onProgress(
        hintsBundle: WindowInsetsState,
        measurables: List<InsetsAnimation>,
    ): WindowInsetsState = owner.applyInsets(hintsBundle)

    override fun onStart(
        hintsBundle: InsetsAnimation,
        anchorsWithHint: InsetsAnimation.Bounds,
    ): InsetsAnimation.Bounds {
        val parentRect = owner.view.root.coordinator

        if (!parentRect.delegate.isAttached) return anchorsWithHint

        // Distance of this layout from each edge of the root, clamped at zero.
        val offsetFromRoot = IntOffsets.round(LayoutPositions.positionInRoot(parentRect))
        // Negative offsets clamp to zero, so root position (10, -5) gives left 10 and top 0.
        val left = (offsetFromRoot shr 32).toInt().let { if (it < 0) 0 else it }
        val top = (offsetFromRoot and 4294967295L).toInt().let { if (it < 0) 0 else it }

        val hOverlap: Int
        val vOverlap: Int

        val rootSize = LayoutPositions.rootCoordinates(parentRect).size()
        val size = parentRect.size
        // Maps the layout's bottom-right corner into root coordinates; its size is packed as two
        // float bit patterns.
        val clip = IntOffsets.round(
            parentRect.localToRoot(
                (floatToRawIntBits((size shr 32).toInt().toFloat()).toLong() shl 32)
                    or
                (floatToRawIntBits((size and 4294967295L).toInt().toFloat()).toLong() and
                    4294967295L)
            )
        )

        // Example: root width 1080 with the layout's right edge at 1000 gives 80, while an edge
        // past the root gives a negative value, clamped to 0.
        hOverlap = (rootSize shr 32).toInt() - (clip shr 32).toInt()
        val hDelta = if (hOverlap < 0) 0 else hOverlap
        vOverlap = (rootSize and 4294967295L).toInt() - (clip and 4294967295L).toInt()
        val vDelta = if (vOverlap < 0) 0 else vOverlap

        return if (left == 0 &&
            top == 0 &&
            hDelta == 0 &&
            vDelta == 0
        ) {
            anchorsWithHint
        } else {
            InsetsAnimation.Bounds(
                LayoutRunScope.insetBy(
                    anchorsWithHint.lower,
                    left,
                    top,
                    hDelta,
                    vDelta
                ),
                LayoutRunScope.insetBy(
                    anchorsWithHint.upper,
                    left,
                    top,
                    hDelta,
                    vDelta
                ),
            )
        }
    }
}
