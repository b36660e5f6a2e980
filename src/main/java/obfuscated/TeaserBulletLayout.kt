/*
 * Measures one bullet beside a vertical stack of text children for a teaser bullet point. measure
 * treats the first measurable as the bullet and gives each remaining child the width left beside
 * it. It stacks those children from the top at the bullet's right edge and places the bullet at a
 * height derived from layoutSpacing. The intrinsic heights ignore the measurables and instead sum
 * the text heights of bulletsList, as measured by textMeasurer at the given width.
 */
package obfuscated

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Constraints

/**
 * Measure policy for a teaser bullet point: the first measurable is the bullet, the others are
 * text items laid out beside it, one below the other.
 */
@GeneratedMarker
class TeaserBulletLayout(
    private val layoutSpacing: Dimens4,
    private val bulletsList: List<BulletItem>,
    private val textMeasurer: TextMeasurer,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Starts as the full maximum width; once the bullet is measured, it holds the width left
        // for text.
        var maxWidth = constraints.maxWidth
        lateinit var bullet: Placeable
        val placeableList = ArrayList<Placeable>()
        // Only the minimum width is relaxed, so the bullet may be narrower than the incoming
        // minimum.
        val unconstrained = constraints.copy(minWidth = 0)
        measurables.forEachIndexed { index, item ->
            if (index == 0) {
                val measured = item.measure(unconstrained)
                bullet = measured
                // Example: maxWidth 300 with a 24 px bullet leaves 276 for each text child. A
                // bullet wider than the constraint clamps this to 0 rather than a negative width.
                maxWidth = constraints.maxWidth - measured.width
                if (maxWidth < 0) {
                    maxWidth = 0
                }
            } else {
                // The minimum width is also reduced by the bullet width and clamped at 0, so it
                // never exceeds the reduced maximum.
                placeableList.add(
                    item.measure(
                        constraints.copy(
                            minWidth = (constraints.minWidth - bullet.width).coerceAtLeast(0),
                            maxWidth = maxWidth,
                        )
                    )
                )
            }
        }
        // At least one text child must follow the bullet, or check throws IllegalStateException;
        // maxOf below would also fail on an empty list.
        check(placeableList.isNotEmpty())
        // The bullet is centered vertically on the spacing's reference height.
        val bulletY = layoutSpacing.height() - bullet.height / 2
        val totalWidth = bullet.width + placeableList.maxOf { it.width }

        // The height sums only the text children, and the bullet adds nothing to it.
        val totalHeight = placeableList
            .sumOf { it.height }

        return this.layout(totalWidth, totalHeight) {
            bullet.placeRelative(0, bulletY)
            // Each text child starts at x equal to the bullet width, directly below the previous
            // one.
            var textY = 0
            placeableList.forEach {
                it.placeRelative(bullet.width, textY)
                textY += it.height
            }
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        // Minimum and maximum intrinsic heights are the same value, computed by
        // maxIntrinsicHeight.
        return maxIntrinsicHeight(measurables, width)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        // Sums the height of each entry's text laid out in its own style within the given width;
        // the measurables passed in are not read.
        return bulletsList
            .sumOf {
                textMeasurer
                    .measure(
                        it.text,
                        it.style,
                        constraints = Constraints(maxWidth = width),
                    ).size.height
            }
    }
}
