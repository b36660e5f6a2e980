/*
 * Turns the available space and item spacing into an item size by building a keyline list. From
 * that list it derives two sequences of moved keyline lists, one toward the start and one toward
 * the end. resolve passes the builder's output to keylinesBefore with minSpacing and to
 * keylinesAfter with maxSpacing, then stores everything in a PathLayout. That layout is both the
 * source of the return value and shared state exposed through lastPathLayout. Each helper starts
 * its sequence with the unmoved list, unless the list has no keylines.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.math.roundToInt

@SystemGenerated
@StableApiMarker
class ItemSpacingMeasurePolicy(
    val minSpacing: Float,
    val maxSpacing: Float,
    val keylineBuilder: (Float, Float) -> KeylineList
) : SpacingResolver {

    /**
     * Starts as PathLayout.Empty and is replaced on every resolve, so anything reading it as
     * Compose state sees the newest layout.
     */
    val lastPathLayout: MutableState<PathLayout> = mutableStateOf(PathLayout.Empty)

    /**
     * Returns the rounded item size when the new layout is valid, otherwise the whole
     * availableSpace. For example, an item size of 47.6 gives 48, and an invalid layout with space
     * 300 gives 300.
     */
    override fun resolve(scope: DensityScope, availableSpace: Int, itemSpacing: Int): Int {
        val keylineList = keylineBuilder(availableSpace.toFloat(), itemSpacing.toFloat())
        val clippedStartKeylines = keylineList.keylinesBefore(
            availableSpace.toFloat(),
            itemSpacing.toFloat(),
            minSpacing
        )
        val clippedEndKeylines = keylineList.keylinesAfter(
            availableSpace.toFloat(),
            itemSpacing.toFloat(),
            maxSpacing
        )

        lastPathLayout.value = PathLayout(
            keylineList,
            clippedStartKeylines,
            clippedEndKeylines,
            availableSpace.toFloat(),
            itemSpacing.toFloat(),
            minSpacing,
            maxSpacing
        )

        return if (lastPathLayout.value.isValid) {
            lastPathLayout.value.itemSize().roundToInt()
        } else {
            availableSpace
        }
    }

    // Steps from the pivot keylines towards the start until the first focal keyline is fully in view
    private fun KeylineList.keylinesBefore(
        availableSpace: Float,
        itemSpacing: Float,
        spacing: Float
    ): List<KeylineList> {
        // With no keylines the result is empty, without even the unmoved list.
        if (keylines.isEmpty()) return listOf()

        val keylineList = mutableListOf<KeylineList>()
        keylineList.add(this)

        val currentKeyline = firstFocal()
        // True when the first focal keyline's leading edge (offset minus half its size) is at or
        // after 0 and it is also the first non-anchor keyline. For example, offset 60 and size 100
        // gives an edge at 10, which passes.
        val isPivotFullyInView =
            currentKeyline.offset - (firstFocal().size / 2) >= 0f && firstFocal() == this[firstNonAnchorIndex]

        // No moves are needed here; a nonzero spacing appends one shifted copy, so the result
        // holds one or two entries.
        if (isPivotFullyInView) {
            if (spacing != 0f) {
                keylineList.add(
                    shiftKeylineList(
                        this,
                        availableSpace,
                        itemSpacing,
                        spacing,
                        firstFocal(),
                        firstFocalIndex
                    )
                )
            }
        } else {
            // One move step per non-anchor keyline ahead of the first focal one. For example,
            // firstNonAnchorIndex 1 and firstFocalIndex 3 gives 2 steps and 3 entries in total.
            val keylinesBeforePivot = firstFocalIndex - firstNonAnchorIndex
            // With nothing to step over but a partly cut-off focal keyline, a single move with
            // both indexes 0 replaces the loop.
            if (keylinesBeforePivot <= 0 && firstFocal().cutoff > 0f) {
                keylineList.add(
                    moveKeyline(
                        this,
                        0,
                        0,
                        availableSpace,
                        itemSpacing
                    )
                )
            } else {
                repeat(keylinesBeforePivot) { levelIndex ->
                    val shiftedPrevious = keylineList.last()

                    // Finds where the keyline before the pivot ended up by matching its original
                    // size in the previous step, searching from lastFocalIndex upward. One before
                    // the match becomes the destination, and lastIndex minus one is used if
                    // nothing matches. A pivot at index 0 keeps this list's lastIndex.
                    val previousPivotIndex = firstNonAnchorIndex + levelIndex
                    var indexOfPreviousPivot = lastIndex
                    if (previousPivotIndex > 0) {
                        val previousPivotOldSize = this[previousPivotIndex - 1].size
                        val previousPivotNewIndex =
                            (shiftedPrevious.lastFocalIndex..shiftedPrevious.lastIndex).firstOrNull {
                                shiftedPrevious[it].size == previousPivotOldSize
                            } ?: shiftedPrevious.lastIndex
                        indexOfPreviousPivot = previousPivotNewIndex - 1
                    }
                    keylineList.add(
                        moveKeyline(
                            shiftedPrevious,
                            firstNonAnchorIndex,
                            indexOfPreviousPivot,
                            availableSpace,
                            itemSpacing
                        )
                    )
                }

                // Spacing replaces the final step rather than appending, so the count stays
                // keylinesBeforePivot plus one.
                if (spacing != 0f) {
                    keylineList[keylineList.lastIndex] =
                        shiftKeylineList(
                            keylineList.last(),
                            availableSpace,
                            itemSpacing,
                            spacing,
                            keylineList.last().firstFocal(),
                            keylineList.last().firstFocalIndex
                        )
                }
            }
        }
        return keylineList
    }

    // Steps from the pivot keylines towards the end until the last focal keyline is fully in view
    private fun KeylineList.keylinesAfter(
        availableSpace: Float,
        itemSpacing: Float,
        spacing: Float
    ): List<KeylineList> {
        if (keylines.isEmpty()) return listOf()

        val keylineList = mutableListOf<KeylineList>()
        keylineList.add(this)

        val currentKeyline = lastFocal()
        // Mirrors the start check at the trailing edge. For example, offset 250, size 100 and
        // space 300 gives an edge at 300, which passes.
        val isPivotFullyInView =
            currentKeyline.offset + lastFocal().size / 2 <= availableSpace && lastFocal() == this[lastNonAnchorIndex]

        if (isPivotFullyInView) {
            // Spacing is negated on this side, so its shift runs opposite to the start side.
            if (spacing != 0f) {
                keylineList.add(
                    shiftKeylineList(
                        this,
                        availableSpace,
                        itemSpacing,
                        -spacing,
                        lastFocal(),
                        lastFocalIndex
                    )
                )
            }
        } else {
            val keylinesAfterPivot = lastNonAnchorIndex - lastFocalIndex
            if (keylinesAfterPivot <= 0 && lastFocal().cutoff > 0f) {
                keylineList.add(
                    moveKeyline(
                        this,
                        0,
                        0,
                        availableSpace,
                        itemSpacing
                    )
                )
            } else {
                repeat(keylinesAfterPivot) { levelIndex ->
                    val shiftedPrevious = keylineList.last()

                    // Walks backward from the last non-anchor keyline. The keyline after the pivot
                    // is matched by size, searching down from firstFocalIndex minus 1, and one
                    // past the match becomes the destination; this falls back to 1 when nothing
                    // matches. A pivot at lastIndex keeps destination 0.
                    val previousPivotIndex = lastNonAnchorIndex - levelIndex
                    var indexOfPreviousPivot = 0
                    if (previousPivotIndex < lastIndex) {
                        val previousPivotOldSize = this[previousPivotIndex + 1].size
                        val previousPivotNewIndex =
                            (shiftedPrevious.firstFocalIndex - 1 downTo 0).firstOrNull {
                                shiftedPrevious[it].size == previousPivotOldSize
                            } ?: 0
                        indexOfPreviousPivot = previousPivotNewIndex + 1
                    }
                    keylineList.add(
                        moveKeyline(
                            shiftedPrevious,
                            lastNonAnchorIndex,
                            indexOfPreviousPivot,
                            availableSpace,
                            itemSpacing
                        )
                    )
                }

                if (spacing != 0f) {
                    keylineList[keylineList.lastIndex] =
                        shiftKeylineList(
                            keylineList.last(),
                            availableSpace,
                            itemSpacing,
                            -spacing,
                            keylineList.last().lastFocal(),
                            keylineList.last().lastFocalIndex
                        )
                }
            }
        }
        return keylineList
    }
}
