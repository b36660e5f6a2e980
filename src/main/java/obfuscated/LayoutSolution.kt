/*
 * Searches combinations of three count arrays for a spacing layout and scores each candidate by
 * its distance from a target. solve derives an item spacing and two gap sizes per combination,
 * wraps them in an instance, and has cost score it against lastShrinkableSpacing. Candidates that
 * break cost's ordering rules score Float.MAX_VALUE. factor records the candidate's place in the
 * search, starting at 1, so the same distance costs more the later it is found.
 */
package obfuscated

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@DataClassAnnotation
class LayoutSolution(
    val factor: Int,
    val start: Float,
    val count: Int,
    val end: Float,
    val gapCount: Int,
    val position: Float,
    val index: Int,
) {
    companion object {
        /**
         * Returns the distance from idealPosition to position, multiplied by factor. When index
         * and count are both positive, the values must also be ordered: position above end above
         * start if gapCount is positive, otherwise position above start. A candidate that is out
         * of order gets Float.MAX_VALUE.
         */
        fun cost(
            layoutSolution: LayoutSolution,
            idealPosition: Float,
        ): Float = with(layoutSolution) {
            if (index > 0 && count > 0 && gapCount > 0) {
                if (position > end && end > start) {
                    abs(idealPosition - position) * factor.toFloat()
                } else {
                    Float.MAX_VALUE
                }
            } else if (index > 0 && count > 0) {
                if (position > start) {
                    abs(idealPosition - position) * factor.toFloat()
                } else {
                    Float.MAX_VALUE
                }
            } else {
                abs(idealPosition - position) * factor.toFloat()
            }
        }

        /**
         * Loops over the entries of maxLastSpacing, shrinkableSpacing and minimumSpacing as counts
         * and keeps the lowest-cost candidate. A zero-cost candidate ends the search at once.
         * Because the comparison is strict, a tie keeps the earlier candidate. Returns null only
         * when one of the arrays is empty.
         */
        fun solve(
            idealPosition: Float,
            idealItemSize: Float,
            minPosition: Float,
            maxPosition: Float,
            idealSpacing: Float,
            minimumSpacing: IntArray,
            lastSpacing: Float,
            shrinkableSpacing: IntArray,
            lastShrinkableSpacing: Float,
            maxLastSpacing: IntArray,
        ): LayoutSolution? {
            var minLayoutSolution: LayoutSolution? = null
            var factor = 1
            for (gapCount in maxLastSpacing) {
                for (shrinkableGapCount in shrinkableSpacing) {
                    for (itemCount in minimumSpacing) {
                        // Length left after one idealItemSize per counted element minus one; e.g.
                        // idealPosition 100, idealItemSize 10 and counts 1, 0, 2 give 100 - 10 * 2
                        // = 80.
                        val mainAxisSize =
                            idealPosition - idealItemSize * (gapCount + shrinkableGapCount + itemCount - 1)
                        // Clamps minPosition into the range maxPosition..idealSpacing; coerceIn
                        // throws IllegalArgumentException if maxPosition exceeds idealSpacing.
                        var minOrMaxSpacing = minPosition.coerceIn(maxPosition, idealSpacing)
                        val fullSize =
                            minOrMaxSpacing * itemCount +
                                    (lastSpacing * shrinkableGapCount + lastShrinkableSpacing * gapCount)
                        val extraSpace = mainAxisSize - fullSize
                        // Extra space is shared per item, but growth stops at idealSpacing and
                        // shrinking stops at maxPosition. Example with minPosition 5, maxPosition
                        // 4, idealSpacing 20 and lastShrinkableSpacing 30: full size 5 * 2 + 30 =
                        // 40, extra 40, 20 per item, capped at 15, so spacing becomes 20.
                        if (itemCount > 0 && extraSpace > 0f) {
                            val extraItemSpace = extraSpace / itemCount
                            minOrMaxSpacing += min(extraItemSpace, idealSpacing - minOrMaxSpacing)
                        } else if (itemCount > 0 && extraSpace < 0f) {
                            val extraItemSpace = extraSpace / itemCount
                            minOrMaxSpacing += max(extraItemSpace, maxPosition - minOrMaxSpacing)
                        }
                        if (itemCount <= 0) {
                            minOrMaxSpacing = 0F
                        }
                        val halfShrinkableGapCount = shrinkableGapCount / 2f
                        // Spreads what remains after the items and half the shrinkable gaps over
                        // the gap weight; in the example (80 - 2 * 20) / 1 = 40, and the midpoint
                        // below is (40 + 20) / 2 = 30. With both gap counts zero, the float
                        // division gives infinity or NaN rather than throwing.
                        var maxLastSpacing =
                            (mainAxisSize - (itemCount + halfShrinkableGapCount) * minOrMaxSpacing) /
                                    (halfShrinkableGapCount + gapCount)
                        var minLastSpacing = (maxLastSpacing + minOrMaxSpacing) / 2f
                        // Moves the two sizes in opposite directions toward lastShrinkableSpacing,
                        // by at most a tenth of minLastSpacing per shrinkable gap.
                        if (shrinkableGapCount > 0 && maxLastSpacing != lastShrinkableSpacing) {
                            val idealMaxToUse =
                                (lastShrinkableSpacing - maxLastSpacing) * gapCount
                            val maxToUse =
                                min(abs(idealMaxToUse), 0.1f * minLastSpacing * shrinkableGapCount)
                            if (idealMaxToUse > 0F) {
                                minLastSpacing -= maxToUse / shrinkableGapCount
                                maxLastSpacing += maxToUse / gapCount
                            } else {
                                minLastSpacing += maxToUse / shrinkableGapCount
                                maxLastSpacing -= maxToUse / gapCount
                            }
                        }
                        // The positional arguments become start, count, end, gapCount, position
                        // and index. The example gives 20, 2, 30, 0, 40, 1, which cost scores as
                        // |30 - 40| * 1 = 10.
                        val solution = LayoutSolution(
                            factor = factor++,
                            minOrMaxSpacing,
                            itemCount,
                            minLastSpacing,
                            shrinkableGapCount,
                            maxLastSpacing,
                            gapCount,
                        )
                        if (minLayoutSolution == null || cost(
                                solution,
                                lastShrinkableSpacing
                            ) < cost(minLayoutSolution, lastShrinkableSpacing)
                        ) {
                            if (cost(solution, lastShrinkableSpacing) == 0F) {
                                return solution
                            }
                            minLayoutSolution = solution
                        }
                    }
                }
            }
            return minLayoutSolution
        }
    }
}
