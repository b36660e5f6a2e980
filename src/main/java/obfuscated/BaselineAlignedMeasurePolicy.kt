/*
 * Calls E on every child with the same constraints, keeps the results in child order, and tracks
 * the smallest and largest values the children report for two alignment lines plus the greatest b.
 * Int.MIN_VALUE means "no value" both in the children's reports and in the two trackers. The
 * height is the larger of an OO7 value converted by H1, chosen by whether the trackers differ, and
 * the greatest b.
 */
package obfuscated

import androidx.compose.ui.layout.M
import androidx.compose.ui.layout.e0
import kotlin.math.max

@GeneratedMarker
internal object BaselineAlignedMeasurePolicy : sR4 {
    override fun b(
        measureScope: M,
        measurables: List<iR4>,
        constraints: Long
    ): tR4 {
        val placeables = ArrayList<e0>(measurables.size)

        // Smallest first baseline and largest last baseline over all children
        var minBaseline = Int.MIN_VALUE
        var maxBaseline = Int.MIN_VALUE
        var maxHeight = 0

        for (i in measurables.indices) {
            val placeable = measurables[i].E(constraints)
            placeables.add(placeable)
            val firstBaseline = Fi.a_4
            // A child reporting Int.MIN_VALUE is skipped; the first real value seeds minBaseline,
            // and later values replace it only when smaller.
            if (placeable.y(firstBaseline) != Int.MIN_VALUE &&
                (minBaseline == Int.MIN_VALUE || placeable.y(firstBaseline) < minBaseline)
            ) {
                minBaseline = placeable.y(firstBaseline)
            }
            val lastBaseline = Fi.b_4
            if (placeable.y(lastBaseline) != Int.MIN_VALUE &&
                (maxBaseline == Int.MIN_VALUE || placeable.y(lastBaseline) > maxBaseline)
            ) {
                maxBaseline = placeable.y(lastBaseline)
            }
            // The greatest b over all children acts as a lower bound for layoutHeight.
            maxHeight = max(maxHeight, placeable.b)
        }

        // Differing baselines mean the content spans more than one line
        val layoutHeight = max(
            measureScope.H1(
                if (minBaseline != maxBaseline && minBaseline != Int.MIN_VALUE && maxBaseline != Int.MIN_VALUE) {
                    // With trackers at 10 and 40 this branch is taken; equal trackers, or either
                    // still at Int.MIN_VALUE, select OO7.f_3 instead.
                    OO7.g
                } else {
                    OO7.f_3
                }
            ),
            maxHeight
        )

        // Width comes from bj1.i of the constraints, while Vi4 receives the same layoutHeight, the
        // value 2 and the placeables in child order.
        return M.q1(
            measureScope,
            bj1.i(constraints),
            layoutHeight,
            Vi4(layoutHeight, 2, placeables)
        )
    }
}
