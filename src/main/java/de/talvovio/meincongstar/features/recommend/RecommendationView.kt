/*
 * Draws cards for a recommendation screen from a RecommendationUiState and sends every user action
 * back through an onEvent callback as a RecommendationEvent. The cards keep no state of their own,
 * so whatever they show comes from the state passed in, and a tap only emits an event for the
 * caller to handle. Which parts appear is decided by nullable fields of that state: no tariff
 * price means no tariff card, and no code means no share button.
 */
package de.talvovio.meincongstar.features.recommend

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.cardTitleStyle
import de.talvovio.meincongstar.core.ui.footnoteStyle
import de.talvovio.meincongstar.core.ui.components.PriceView
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.util.html.Html
import de.talvovio.meincongstar.core.util.html.defaultLinkClickHandler
import de.talvovio.meincongstar.core.util.html.htmlStringResource
import obfuscated.PriceInfo
import obfuscated.defaultSpacing
import obfuscated.largeSpacing
import obfuscated.mediumSpacing
import obfuscated.smallSpacing

/**
 * Builds the card for creating and sharing a code: a headline, one bullet row per list item, a
 * tappable legal note, the code button, and a share button once a code exists.
 */
@Composable
fun CreateAndShareCodeCard(uiState: RecommendationUiState, onEvent: (RecommendationEvent) -> Unit) {
    Card {
        Column(modifier = Modifier.padding(mediumSpacing())) {
            Text(
                text = stringResource(id = R.string.recommend_share_box_headline),
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.default_half_margin)),
                style = MaterialTheme.typography.cardTitleStyle()
            )
            // Each item's index goes into its test tags, so three items give "recommendation
            // bullet 0" to "recommendation bullet 2". An empty list shows no bullet rows, and the
            // legal note follows the headline directly.
            uiState.listItems.forEachIndexed { index, listItemText ->
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(vertical = smallSpacing())) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_promotion_list),
                        contentDescription = "Punkt",
                        modifier = Modifier
                            .size(width = 24.dp, height = 18.dp)
                            .testTag("recommendation bullet icon $index")
                    )
                    // Items are rendered as HTML rather than plain text, and any links in them are
                    // opened through the default handler using the current context.
                    Html(
                        html = listItemText,
                        modifier = Modifier
                            .padding(start = defaultSpacing())
                            .testTag("recommendation bullet $index"),
                        style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onBackground),
                        linkClickHandler = defaultLinkClickHandler(LocalContext.current)
                    )
                }
            }
            // The text is filled to full width, so the whole line is tappable and reports the
            // Legal event instead of following a link.
            Text(
                text = htmlStringResource(id = R.string.recommendation_show_legal),
                modifier = Modifier
                    .padding(top = mediumSpacing(), bottom = largeSpacing())
                    .fillMaxWidth()
                    .testTag("recommendation legal")
                    .clickable { onEvent(RecommendationEvent.Legal) },
                style = MaterialTheme.typography.footnoteStyle()
            )
            // The weighted spacer takes any spare height in the column, so the buttons sit at the
            // bottom when the card is taller than its content.
            Spacer(modifier = Modifier.weight(1f))
            // The code button is always shown, and its state comes from codeButtonState.
            RecommendationCodeButton(uiState.codeButtonState, onEvent)
            // Sharing is offered only after a code is present in the state; until then only the
            // code button appears.
            if (uiState.recommendationCode != null) {
                PrimaryButton(
                    text = R.string.recommend_share_code_button,
                    testTag = "recommendation share code button",
                    modifier = Modifier
                        .padding(top = largeSpacing())
                        .fillMaxWidth(),
                    onClick = { onEvent(RecommendationEvent.ShareCode) })
            }
        }
    }
}

/**
 * Shows the current tariff price as a card whose whole surface is clickable. The experimental
 * opt-in is needed because of the Card overload that takes onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CurrentTariffCard(uiState: RecommendationUiState, onEvent: (RecommendationEvent) -> Unit) {
    // Returning early means no card is drawn at all, not an empty one, when no price is known.
    if (uiState.currentTariffPrice == null) return
    Card(onClick = { onEvent(RecommendationEvent.CurrentTariffClicked) }) {
        Column(modifier = Modifier.padding(top = largeSpacing(), start = defaultSpacing(), end = defaultSpacing())) {
            // Giving the label weight 1 lets it take the free width, which pushes the arrow icon
            // to the right edge of the row.
            Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                Text(modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.default_half_margin))
                    .weight(1f)
                    .testTag("explanation label"), text = stringResource(id = R.string.recommend_current_tariff_price), style = MaterialTheme.typography.cardTitleStyle())
                Icon(painter = painterResource(id = R.drawable.accordion_arrow_right), contentDescription = "Aktuelle Tarifkosten klicken", modifier = Modifier.testTag("explanation arrow right"), tint = colorResource(id = R.color.on_background))
            }
            // Only amount, label, unit and extra are copied from the tariff price into PriceInfo,
            // and the other slots are left null. The view is drawn unselected and without a
            // footnote.
            uiState.currentTariffPrice.let { currentTariff ->
                PriceView(
                    isSelected = false,
                    price = PriceInfo(
                        null,
                        null,
                        currentTariff.amount,
                        currentTariff.label,
                        currentTariff.unit,
                        currentTariff.extra,
                        null
                    ),
                    priceType = 0,
                    showFootnote = false
                )

            }
        }
    }
}

/**
 * Adds nothing of its own and renders RecommendationContent with the same state and callback.
 */
@Composable
fun FriendZoneLevelCard(uiState: RecommendationUiState, onEvent: (RecommendationEvent) -> Unit) {
    RecommendationContent(uiState, onEvent)
}
