/*
 * Measures and places the four header children by position: image, msisdn text, contract text and
 * chevron. The image and chevron bottoms both line up with the contract text's first baseline, the
 * msisdn sits above the contract, and the chevron directly follows the contract text.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.contractselection

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

internal object ContractSelectionHeaderLayout : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Measure each child
        val cc = constraints.copy(minHeight = 0, minWidth = 0)

        val logo = measurables[0].measure(cc)
        val name = measurables[1].measure(cc.offset(horizontal = -logo.width))
        val mail = measurables[3].measure(cc)

        // The contract text gets the width left beside the logo and the icon
        val textWidth = logo.width + mail.width
        val newcc = cc.offset(horizontal = -textWidth)
        val text = measurables[2].measure(newcc)

        // The text baseline helps set the icon
        val textBaseline = text[FirstBaseline]
        val logoIconTop = logo.height - textBaseline
        // Taking the max keeps the logo's top from going above 0. Example: logo 48, baseline 16,
        // name 20, mail 12 gives logoIconTop 32, bodyTop 32, mailIconTop 36, logo at y 0 and the
        // baseline at y 48.
        val bodyTop = maxOf(name.height, logoIconTop)
        val mailIconTop = textBaseline + bodyTop - mail.height
        // Simple vertical layout.
        val totalHeight = text.height + bodyTop

        return layout(constraints.maxWidth, totalHeight) {
            logo.place(0, mailIconTop + mail.height - logo.height)
            name.place(logo.width, 0)
            text.place(logo.width, bodyTop)
            mail.place(logo.width + text.width, mailIconTop)
        }
    }

}
