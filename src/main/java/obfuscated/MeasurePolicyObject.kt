/*
 * Lays out an optional title above an optional text, found by layoutId, and positions them by
 * alignment lines rather than by their bounds. The width is that of the wider child. The height is
 * the title block plus the text block, each worked out from sheet spacing sizes minus alignment
 * offsets. An alignment line a child does not report comes back as Int.MIN_VALUE and counts as 0.
 * Placement itself is handed to ConnectionDataTitleTextPlacement with the two computed top
 * offsets.
 */
package obfuscated

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

private object MeasurePolicyObject : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val titleMeasurable = measurables.find { it.layoutId == "title" }
        // minHeight is cleared so a child can be shorter than the parent's minimum; a missing
        // child stays null and adds zero size.
        val titlePlaceable = titleMeasurable?.measure(constraints.copy(minHeight = 0))
        val textMeasurable = measurables.find { it.layoutId == "text" }
        val textPlaceable = textMeasurable?.measure(constraints.copy(minHeight = 0))
        val containerWidth = maxOf(titlePlaceable?.width ?: 0, textPlaceable?.width ?: 0)
        val titleAbsPadding = titlePlaceable?.get(LinearBaselineLongArray)?.takeIf { it != Int.MIN_VALUE } ?: 0
        // This second offset is read from the title placeable as well; a value of 0 chooses which
        // formula places and sizes the text below.
        val textAbsPadding = titlePlaceable?.get(LinearOpLongArray)?.takeIf { it != Int.MIN_VALUE } ?: 0
        val titleTop = SheetLayouts.maxSize.roundToPx() - titleAbsPadding
        val textBaseline = textPlaceable?.get(LinearBaselineLongArray)?.takeIf { it != Int.MIN_VALUE } ?: 0
        // The text sits closer when a title is above it (minSize) and uses midSize when it stands
        // alone.
        val contentTop = if (titlePlaceable != null) SheetLayouts.minSize.roundToPx() else SheetLayouts.midSize.roundToPx()
        // For example, if maxSize were 40 px and the title's offset 15, titleTop would be 25, and
        // a 20 px title would give containerHeight 45; with no title it is 0.
        val containerHeight = if (titlePlaceable != null) titlePlaceable.height + titleTop else 0
        // The text's baseline is placed relative to the title's last baseline, or to the title's bottom when it has none
        val textTop = if (titlePlaceable == null) {
            contentTop - textBaseline
        } else {
            (if (textAbsPadding == 0) containerHeight - textBaseline else titleTop + textAbsPadding - textBaseline) + contentTop
        }
        // With the same numbers, a zero second offset, contentTop 20, textBaseline 10 and a 30 px
        // text, textHeight is 30 + 20 - 10 = 40, for a total height of 85.
        val textHeight = if (textPlaceable != null) {
            if (textAbsPadding == 0) {
                textPlaceable.height + contentTop - textBaseline
            } else {
                textPlaceable.height + contentTop - textBaseline - ((titlePlaceable?.height ?: 0) - textAbsPadding)
            }
        } else {
            0
        }
        return layout(
            width = containerWidth,
            height = containerHeight + textHeight
        ) {
            ConnectionDataTitleTextPlacement(
                title = titlePlaceable,
                titleTop = titleTop,
                text = textPlaceable,
                textTop = textTop
            )
        }
    }
}
