/*
 * Places the measured parts of a text field in a placement scope. The constructor takes each
 * slot's Placeable from the measure pass, the total width and height, the measurer's state and the
 * measure scope for density. invoke then picks one of two branches. With a label, the content rows
 * sit below the label plus the top padding, and the label moves by labelProgress. Without a label,
 * each row's y comes from TextFieldPositions.contentTop. In both branches, the icons are aligned
 * above the supporting text, and the supporting text goes at the bottom.
 */
package obfuscated

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class TextFieldMeasurePlacement(
    private val labelPlaceable: Placeable?,
    private val width: Int,
    private val totalHeight: Int,
    private val textFieldPlaceable: Placeable,
    private val placeholderPlaceable: Placeable?,
    private val leadingPlaceable: Placeable?,
    private val trailingPlaceable: Placeable?,
    private val prefixPlaceable: Placeable?,
    private val suffixPlaceable: Placeable?,
    private val containerPlaceable: Placeable,
    private val supportingPlaceable: Placeable?,
    private val measurer: TextFieldMeasurer,
    private val topPaddingValue: Int,
    private val thisMeasure: MeasureScope
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Runs in the placement pass. In either branch, every Placeable that is not null is placed
     * exactly once.
     */
    override fun invoke(scope: Placeable.PlacementScope): Unit {
        with(scope) {
            // The label branch uses labelPlaceable's height and topPaddingValue for the vertical
            // positions.
            if (labelPlaceable != null) {
                val width = width
                val height = totalHeight
                val textPlaceable = textFieldPlaceable
                val placeholder = placeholderPlaceable
                val leadingPlaceable = leadingPlaceable
                val trailingPlaceable = trailingPlaceable
                val prefixPlaceable = prefixPlaceable
                val suffixPlaceable = suffixPlaceable
                val containerPlaceable = containerPlaceable
                val supportingPlaceable = supportingPlaceable
                val density = thisMeasure.density

                // This is the space above the supporting text: a height of 120 with supporting
                // text 20 high gives 100, and with no supporting text it is the full height.
                val bottom1 = (height - (supportingPlaceable?.height ?: 0))

                // The container is placed first, so that under default z-order every later part
                // draws above it.
                containerPlaceable.place(IntOffset.Zero)

                // The prefix, text, placeholder and suffix share this y: a label 16 high plus
                // padding 8 gives 24.
                val contentHeight = labelPlaceable.height + topPaddingValue
                leadingPlaceable?.let {
                    // The icon's y comes from verticalCenter given its height and bottom1, so the
                    // supporting text is kept out of the alignment space.
                    it.place(0, AlignmentRules.verticalCenter.align(it.height, bottom1))
                }

                // This is the label's resting y. A single-line field aligns the label's height
                // within bottom1; a multi-line field uses labelOffset scaled by density.
                val offset = if (measurer.singleLine) {
                    val alignment = AlignmentRules.verticalCenter

                    val height2 = labelPlaceable.height

                    alignment.align(height2, bottom1)
                } else {
                    val raw = ScaffoldWrapper.labelOffset * density
                    // For example, labelOffset 16 at density 2.5 gives 40 pixels.
                    raw.roundToInt()
                }

                // Moves the label from its resting offset toward the top padding as the progress grows.
                val scaledOffset = (offset - topPaddingValue) * measurer.labelProgress
                // For example, offset 40, padding 8 and progress 0.5 give (40-8)*0.5=16, so y=24.
                // Progress 1 gives 8 and progress 0 gives 40.
                val extraTop = offset - scaledOffset.roundToInt()
                // The label starts right after the leading icon, or at x 0 when there is no
                // leading icon.
                labelPlaceable.place((leadingPlaceable?.width ?: 0), extraTop)

                prefixPlaceable?.let { prefix ->
                    prefix.place((leadingPlaceable?.width ?: 0), contentHeight)
                }

                // The text and the placeholder both start here: leading 48 plus prefix 20 gives x
                // 68.
                val textStart = (leadingPlaceable?.width ?: 0) + (prefixPlaceable?.width ?: 0)
                textPlaceable.place(textStart, contentHeight)
                placeholder?.let {
                    it.place(textStart, contentHeight)
                }
                suffixPlaceable?.let {
                    // The suffix ends where the trailing icon begins: width 300, trailing 48 and
                    // suffix 20 give x 232.
                    it.place(width - (trailingPlaceable?.width ?: 0) - it.width, contentHeight)
                }
                trailingPlaceable?.let {
                    // The trailing icon is right-aligned to the full width and aligned vertically
                    // like the leading icon.
                    it.place(width - it.width, AlignmentRules.verticalCenter.align(it.height, bottom1))
                }
                supportingPlaceable?.let {
                    // Placing the supporting text at bottom1 makes its bottom edge meet the total
                    // height.
                    it.place(0, bottom1)
                }
            } else {
                // Without a label, the content rows have no shared y. Each row's top comes from
                // contentTop given singleLine, bottom1, the top padding in pixels and that row's
                // own Placeable.
                val width = width
                val totalHeight = totalHeight
                val textFieldPlaceable = textFieldPlaceable
                val placeholderPlaceable = placeholderPlaceable
                val leadingPlaceable = leadingPlaceable
                val trailingPlaceable = trailingPlaceable
                val prefixPlaceable = prefixPlaceable
                val suffixPlaceable = suffixPlaceable
                val containerPlaceable = containerPlaceable
                val supportingPlaceable = supportingPlaceable
                val singleLine = measurer.singleLine
                val density = thisMeasure.density
                val topPadding = measurer.paddingValues
                containerPlaceable.place(IntOffset.Zero)
                val bottom1 = (totalHeight - (supportingPlaceable?.height ?: 0))
                // The padding's top is scaled by density and rounded, for example 16 * 2.5 = 40
                // pixels.
                val top = (topPadding.getTop() * density).roundToInt()
                leadingPlaceable?.let {
                    it.place(0, AlignmentRules.verticalCenter.align(it.height, bottom1))
                }

                prefixPlaceable?.let {
                    it.place(
                        (leadingPlaceable?.width ?: 0),
                        TextFieldPositions.contentTop(
                            singleLine,
                            bottom1,
                            top,
                            it
                        )
                    )
                }

                val textStart = (leadingPlaceable?.width ?: 0) + (prefixPlaceable?.width ?: 0)
                // The text field and the placeholder share textStart, but contentTop computes each
                // one's y from its own Placeable.
                textFieldPlaceable.place(
                    textStart,
                    TextFieldPositions.contentTop(
                        singleLine,
                        bottom1,
                        top,
                        textFieldPlaceable
                    )
                )
                placeholderPlaceable?.let {
                    it.place(
                        textStart,
                        TextFieldPositions.contentTop(
                            singleLine,
                            bottom1,
                            top,
                            it
                        )
                    )
                }
                suffixPlaceable?.let {
                    // The suffix x is computed as in the label branch, ending at the trailing
                    // icon's left edge.
                    it.place(
                        width - (trailingPlaceable?.width ?: 0) - it.width,
                        TextFieldPositions.contentTop(
                            singleLine,
                            bottom1,
                            top,
                            it
                        )
                    )
                }
                trailingPlaceable?.let {
                    it.place(
                        width - it.width,
                        AlignmentRules.verticalCenter.align(it.height, bottom1)
                    )
                }
                // Here too, the supporting text is last and sits directly below bottom1.
                supportingPlaceable?.let {
                    it.place(0, bottom1)
                }
            }
        }
    }

}
