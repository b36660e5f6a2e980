/*
 * Renders the data-pass selection list from an AvailableDatapassesState. invoke() builds one
 * scrolling, horizontally padded column. It places the explanation headline and a spacer first,
 * then walks state.passes in list order and adds one titled card per pass. Each card's test tags
 * carry the pass's list position. A forward click hands that position, not the pass object, to
 * onPassSelected, so the receiver must look the pass up in the same list.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R

/**
 * Scrollable column with an explanation headline followed by one card per available data pass;
 * clicking a card reports the pass index.
 */
internal class AvailableDatapassesContent(
    val state: AvailableDatapassesState,
    val onPassSelected: (Int) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val dimens = AppTheme.dimens
        Column(
            modifier = ScrollSupport.scroll(
                Modifier.testTag("choose available datapasses card"),
                ScrollSupport.rememberState(),
                true,
            ).padding(horizontal = dimens.screenPadding),
            verticalArrangement = ItemArrangement(GroupedLambda(27)),
            horizontalAlignment = Alignments.columnAlignment,
        ) {
            BodyText.show(
                text = ComposableSingletons.stringResource(R.string.book_datapass_available_datapasses_explanation),
                modifier = Modifier.testTag("choose available datapasses headline"),
                style = AppTheme.typography.body.copy(color = AppColors.palette.bodyText),
            )
            // The gap between the headline and the first card uses the same itemSpacing as the
            // gaps after each card.
            Gaps.gap(Modifier.height(dimens.itemSpacing))
            // Indices follow list order: for passes [A, B], the second card gets tags ending in 1
            // and a click on it reports 1. An empty list leaves only the headline and one spacer.
            state.passes.forEachIndexed { i, pass ->
                val passModifier = Modifier.testTag("choose available datapasses pass $i")
                // The formatted price is not shown as text; it is only used as the content
                // description of the card's icon.
                val priceText = ComposableSingletons.stringResource(
                    R.string.book_datapass_available_datapasses_price_with_duration,
                    pass.price,
                )
                // The card receives the pass title, the per-index tags, the modifier, the price
                // description and a click lambda that captures i for this card only.
                TitledActionCard.showTitledCard(
                    title = pass.title,
                    cardTestTags = ForwardingCardTestTags(
                        titleTestTag = "choose available datapasses pass title $i",
                        iconTestTag = "choose available datapasses pass icon $i",
                        subtitleTestTag = "choose available datapasses pass info text $i",
                    ),
                    modifier = passModifier,
                    iconContentDescription = priceText,
                    onForwardClick = { onPassSelected(i) },
                )
                // A spacer follows every card, including the last one, so the column ends with
                // trailing space.
                Gaps.gap(Modifier.height(AppTheme.dimens.itemSpacing))
            }
        }
    }
}
