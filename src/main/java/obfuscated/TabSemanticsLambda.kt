/*
 * Sets accessibility semantics for a selectable option: a single- or multi-selection role, its
 * selected state, and a description joined from the name, expanded price, subtitle and promotion
 * label.
 */
package obfuscated

import android.content.Context

private class TabSemanticsLambda(
    val selection: SelectionBoxOptionData,
    val context: Context
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.setRole(
            if (selection.isSingleSelection) {
                ActionsHolder.SingleSelection
            } else {
                ActionsHolder.MultiSelection
            }
        )
        receiver.setSelected(selection.isSelected)

        // A missing price, subtitle or promotion text leaves an empty segment between commas.
        receiver.setContentDescription(
            "${selection.name}, ${expandAbbreviations(
                context,
                selection.optionPrice
            ).orEmpty()}, ${selection.subtitle.orEmpty()}, " +
                selection.promotionLabelContentDescription.orEmpty()
        )
    }
}
