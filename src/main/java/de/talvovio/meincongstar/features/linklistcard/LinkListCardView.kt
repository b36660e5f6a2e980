/*
 * Renders a card listing links as tappable rows, each with a localized title and a tinted right
 * arrow. LinkListCardView gets the screen-scoped LinkListCardViewModel and collects its state. In
 * placeholder mode it swaps in a one-entry list, then hands the result to LinkListCard. Taps go
 * back to the view model's onLinkClick, and nothing is drawn unless the state is a Links value.
 */
package de.talvovio.meincongstar.features.linklistcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.LocalScreen
import de.talvovio.meincongstar.core.ui.components.fairClickable
import de.talvovio.meincongstar.core.ui.viewModels
import de.talvovio.meincongstar.core.domain.Link
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.BaseCard
import obfuscated.AppTheme
import obfuscated.CardDisplay
import obfuscated.CardMode
import obfuscated.LinkState
import obfuscated.FairTheme

/**
 * Displays a list of [LinkState]s
 */
@Composable
fun LinkListCard(
    state: LinkListState.Links,
    modifier: Modifier = Modifier,
    onLinkClick: (LinkState) -> Unit,
) {
    val cardPadding = FairTheme.cardPadding
    val spacing = AppTheme.spacing
    // Side padding follows the shared card padding, while top and bottom use the medium spacing;
    // the column's own small vertical padding adds to that.
    BaseCard(
        modifier = modifier.testTag("link_list_card"),
        padding = PaddingValues(
            start = cardPadding.start,
            top = spacing.medium,
            end = cardPadding.end,
            bottom = spacing.medium
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = spacing.small),
            verticalArrangement = Arrangement.spacedBy(spacing.small)
        ) {
            // The index only feeds the test tags, so the first row gets suffix 0, the second 1,
            // and so on; reordering links changes which tag each row carries.
            state.links.forEachIndexed { i, link ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fairClickable(onClick = { onLinkClick(link) })
                        .testTag("link_list_card_item $i"),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight gives the title all the width left after the spacer and arrow, so
                    // a long title wraps instead of pushing the arrow off the card.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .testTag("link_list_card_item_title $i"),
                        text = stringResource(link.title),
                        style = AppTheme.typography.body
                    )
                    Spacer(Modifier.width(spacing.small))
                    // The arrow is decorative, so it has no content description; its size reuses
                    // the large spacing value.
                    Image(
                        painter = painterResource(id = R.drawable.ic_fair_arrow_right),
                        contentDescription = null,
                        modifier = Modifier
                            .size(spacing.large)
                            .testTag("link_list_card_item_arrow $i"),
                        colorFilter = ColorFilter.tint(FairTheme.colors.primary)
                    )
                }
            }
        }
    }
}

@Composable
fun LinkListCardView(displayOptions: CardDisplay) {
    val screen = LocalScreen.current
    val viewModel by screen.viewModels<LinkListCardViewModel>()
    val state by viewModel.state.collectAsState()

    // The placeholder mode shows a single empty link instead of the loaded ones
    val linksState = if (displayOptions.mode == CardMode.Placeholder) {
        // Placeholder mode ignores the view model state and always yields Links with exactly one
        // entry, so one row is drawn even when the real state is Hidden.
        LinkListState.Links(listOf(LinkState(link = Link("", false))))
    } else {
        state
    }
    // Only a Links value is drawn; the type check also smart-casts linksState for LinkListCard,
    // and any other state leaves this composable empty.
    if (linksState != LinkListState.Hidden && linksState is LinkListState.Links) {
        LinkListCard(
            state = linksState,
            modifier = displayOptions.modifier,
            onLinkClick = viewModel::onLinkClick
        )
    }
}
