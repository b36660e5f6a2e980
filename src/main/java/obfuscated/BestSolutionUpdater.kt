/*
 * Scores one candidate list of column matches and stores it in a shared holder when it beats the
 * holder's current best. The score has two counts: unfilled slots inside each match's range, and
 * positions covered by two or more matches. bestSolution is lateinit, so it must be assigned
 * before invoke runs.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class BestSolutionUpdater protected constructor() : LambdaBase<UnitResult>(1),
    Function1<List<ColumnSolver.ColumnMatch>, UnitResult> {

    internal lateinit var bestSolution: AtomicCounters.ModifierNodeHolder<ColumnSolver.RankedMatch>

    override fun invoke(p1: List<ColumnSolver.ColumnMatch>): UnitResult {
        // Each match adds its range length minus its item count; for example, range 3..7 holding 3
        // items adds 5-3=2.
        val gapCount = p1.fold(0) { acc, cur ->
            acc + cur.range.last -
                    cur.range.first + 1 -
                    cur.items.size
        }
        // An empty list makes minOf throw NoSuchElementException.
        val start = p1.minOf { it.range.first }
        val end = p1.maxOf { it.range.last }
        // 统计被至少两个匹配覆盖的位置
        val overlapCount = SteppedIntRange(start, end, 1).count { n ->
            var matches = 0
            for (match in p1) {
                if (match.range.contains(n)) {
                    matches++
                }
                if (matches > 1) {
                    break
                }
            }
            matches > 1
        }
        val solution = ColumnSolver.RankedMatch(p1, gapCount, overlapCount)
        val current = bestSolution.element
        // 先比较重叠数，相同时再比较空缺数
        val byOverlap = overlapCount.compareTo(current.overlapCount)
        // Lower overlap wins and a tie falls back to lower gap; an exact tie keeps the stored
        // solution.
        if ((if (byOverlap == 0) gapCount.compareTo(current.gapCount) else byOverlap) < 0) {
            bestSolution.element = solution
        }
        return UnitResult.INSTANCE
    }
}
