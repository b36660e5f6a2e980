/*
 * Lays out a bullet beside a column of texts. Each text is rendered as HTML or plain text with its
 * own modifier and style, and each gets the same start padding. The bullet is the first child and
 * the texts follow in order. The custom measure policy places the bullet on the left and stacks
 * the texts to its right, aligning the bullet with the first line of the first text through shared
 * state. Intrinsic heights are estimated by measuring the raw strings with a text measurer.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.core.util.html.Html
import kotlinx.collections.immutable.ImmutableList

@Composable
fun BulletLayout(
    bullet: @Composable () -> Unit,
    texts: ImmutableList<BulletItem>,
    modifier: Modifier = Modifier,
    padding: Dp = 0.dp,
) {

    // Used only by the intrinsic height calculation, not by the real measure pass.
    val textMeasure = rememberTextMeasurer()


    // Written by the first text's layout callback and read in measure. Because it is Compose
    // state, a change to it leads to another layout pass.
    val firstLineVerticalCenter = remember { mutableIntStateOf(0) }


    Layout(
        content = {
            bullet()
            texts.forEachIndexed { index, item ->
                Box(modifier = Modifier.padding(start = padding)) {
                    if (item.isHtml) {
                        Html(item.text, item.modifier, item.textStyle,
                            onTextLayout = {
                                if (index == 0) {
                                    firstLineVerticalCenter.intValue =
                                        ((it.getLineTop(0) + it.multiParagraph.getLineBottom(0)) / 2).toInt()
                                }
                            })
                    } else {
                        Text(
                            item.text,
                            item.modifier,
                            onTextLayout = {
                                if (index == 0) {
                                    firstLineVerticalCenter.intValue =
                                        ((it.getLineTop(0) + it.multiParagraph.getLineBottom(0)) / 2).toInt()
                                }
                            },
                            style = item.textStyle,
                        )
                    }
                }
            }
        },
        modifier = modifier,
        measurePolicy = object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints,
            ): MeasureResult {
                // This is replaced by the width left after the bullet once the bullet is measured.
                // The bullet is the first child, so this happens before any text is measured.
                var maxTextWidth = constraints.maxWidth

                lateinit var bullet: Placeable
                val placeables = mutableListOf<Placeable>()

                measurables.forEachIndexed { index, it ->
                    val measuredConstraints = constraints.copy(minWidth = 0)

                    // Children arrive in content order, so index 0 is the bullet emitted before
                    // the texts.
                    if (index == 0) {
                        bullet = it.measure(measuredConstraints)
                        maxTextWidth = (measuredConstraints.maxWidth - bullet.width).coerceAtLeast(0)
                    } else {
                        // The text's minimum width is the incoming minimum minus the bullet,
                        // floored at 0. For example, a min of 100 and a bullet of 24 give 76, and
                        // a max of 300 gives a text max of 276.
                        val widthConstraint =
                            (constraints.minWidth - bullet.width).coerceAtLeast(0)
                        val constraint = constraints.copy(
                            minWidth = widthConstraint, maxWidth = maxTextWidth
                        )
                        placeables.add(it.measure(constraint))
                    }
                }
                // This throws IllegalStateException when texts is empty, because no text children
                // exist.
                check(placeables.isNotEmpty())

                // centers the bullet on the first line of the first text
                val offsetToCenter = firstLineVerticalCenter.intValue - bullet.height / 2

                val totalWidth =
                    bullet.width + placeables.maxOf { it.width }
                val totalHeight =
                    placeables.sumOf { it.height }

                // The bullet's y is the first-line centre minus half the bullet height. For
                // example, a centre of 20 and a bullet height of 16 place the bullet at y 12.
                val hint = layout(totalWidth, totalHeight) {
                    bullet.place(0, offsetToCenter)
                    // Despite its name, xOffset holds the running vertical position, so each text
                    // starts directly below the previous one.
                    var xOffset = 0

                    placeables.forEach {
                        it.place(bullet.width, xOffset)
                        xOffset += it.height
                    }
                }
                return hint
            }

            // sum of the heights of all texts measured at the width left beside the bullet
            override fun IntrinsicMeasureScope.minIntrinsicHeight(
                measurables: List<IntrinsicMeasurable>,
                width: Int,
            ): Int {
                // An infinite width passes through unchanged. Otherwise, the bullet's intrinsic
                // width and the start padding are subtracted. For example, 300 minus a bullet of
                // 24 minus 8 px of padding leaves 268.
                val textWidth = if (width == Constraints.Infinity) width else
                    (width - measurables.first().maxIntrinsicWidth(Constraints.Infinity) -
                        padding.roundToPx()).coerceAtLeast(0)
                // Each item's text is measured with its style at that width, and the heights are
                // added, matching the vertical stacking in measure.
                return texts.sumOf { item ->
                    textMeasure.measure(
                        item.text,
                        item.textStyle,
                        constraints = Constraints(maxWidth = textWidth),
                    ).size.height
                }
            }

            override fun IntrinsicMeasureScope.maxIntrinsicHeight(
                measurables: List<IntrinsicMeasurable>,
                width: Int,
            ): Int = minIntrinsicHeight(measurables, width)
        },
    )
}
