/*
 * Shows the current product inside a BaseCard. A header row holds a fixed label, an optional
 * partner-card label and, when a click handler is given, an arrow icon. Below it come the state's
 * bullet points, an optional info hint and an optional price line. Whether onClick is null alone
 * decides both whether the card is clickable and whether the arrow is drawn. Each optional section
 * appears only when its field in the state is true or non-null.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.BulletListItemView
import de.talvovio.meincongstar.core.ui.components.Divider
import de.talvovio.meincongstar.core.ui.components.SpacerColumn
import de.talvovio.meincongstar.core.ui.components.fairClickable
import de.talvovio.meincongstar.core.ui.components.Hint
import de.talvovio.meincongstar.core.ui.components.PartnerCardLabel
import de.talvovio.meincongstar.core.util.html.Html
import obfuscated.AppTheme
import obfuscated.CurrentProductUiState
import obfuscated.FairTheme
import obfuscated.TestTags

/**
 * Karte für das aktuelle Produkt mit Titel, Stichpunkten, optionalem Hinweis und optionalem Preis.
 */
@Composable
fun CurrentProductCard(
	state: CurrentProductUiState,
	modifier: Modifier = Modifier,
	onClick: (() -> Unit)? = null,
) {

	// wenn es eine Action gibt, dann soll Klicken möglich sein
	val innerModifier = if (onClick == null) {
		// Without a handler the caller's modifier is used unchanged, so the card stays
		// non-interactive and its children keep separate semantics nodes.
		modifier
	} else {
		// mergeDescendants = true makes accessibility services treat the whole card as one
		// clickable element that carries the merged texts of its children.
		modifier.then(Modifier.fairClickable(onClick = { onClick() }))
			.semantics(mergeDescendants = true) {}
	}

	// fillMaxWidth is appended after the click and semantics modifiers, so the clickable area
	// spans the full card width.
	BaseCard(
		modifier = innerModifier
			.fillMaxWidth(),
		backgroundColor = FairTheme.colors.baseCardBackgroundColor,
	) {
		Column {
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.padding(bottom = AppTheme.spacing.spacing_24dp),
			) {
				Text(
					text = stringResource(R.string.current_product_label),
					modifier = Modifier.testTag("current product title"),
					textAlign = TextAlign.Start,
					style = AppTheme.typography.current_product_title.copy(
						color = FairTheme.colors.baseCardTextColorSecondary,
					),
				)

				Row {
					if (state.showPartnerCardHint) {
						PartnerCardLabel(testTag = "current product partnercard hint")
					}
					if (onClick != null) {
						// The weighted spacer takes the remaining width of the inner Row, which
						// pushes the arrow to its end edge. Both the spacer and the arrow depend
						// on the same onClick check.
						Spacer(modifier = Modifier.fillMaxWidth().weight(0.1f, true))
					}
					if (onClick != null) {
						Image(
							modifier = Modifier
								.size(AppTheme.spacing.icon_size)
								.testTag("current product arrow icon"),
							painter = painterResource(R.drawable.ic_fair_arrow_right),
							contentDescription = stringResource(R.string.contract_details_card_to_details_arrow_content_description),
							colorFilter = ColorFilter.tint(
								color = FairTheme.colors.actionEnabledIconColorPrimary,
								blendMode = BlendMode.SrcIn,
							),
						)
					}
				}
			}

			Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing_bullet_points)) {
				// The zero-based position of each bullet is passed as uspIndex, so the first item
				// gets 0 and the second gets 1. An empty list leaves an empty column.
				state.bulletPoints.forEachIndexed { index, bulletText ->
					BulletListItemView(
						description = bulletText,
						uspIndex = index,
					)
				}
			}

			// The fixed test tags let UI tests find the hint's icon and container by these
			// strings.
			state.infoHint?.let { infoHint ->
				Hint(
					hint = infoHint,
					modifier = Modifier.padding(top = AppTheme.spacing.spacing_16dp),
					testTags = TestTags(
						imageTag = "current product info icon",
						containerTag = "current product gb plus hint",
					),
				)
			}

			// The whole price block, including the divider and the spacers around it, is skipped
			// when tariffInfo is null.
			state.tariffInfo?.let { tariffInfo ->
				SpacerColumn(height = AppTheme.spacing.spacing_24dp)
				Divider(color = AppTheme.colors.dividerColor)
				SpacerColumn(height = AppTheme.spacing.spacing_24dp)
				// Missing fields fall back to 0 euros, 0 cents and the period "mtl.". For example,
				// tariffInfo with only priceEuros = 9 fills the resource with 9, 0 and "mtl.", and
				// Html renders the resulting string.
				Html(
					text = stringResource(
						R.string.current_product_price,
						tariffInfo.priceEuros ?: 0,
						tariffInfo.priceCents ?: 0,
						tariffInfo.pricePeriod ?: "mtl.",
					),
					modifier = Modifier.testTag("current product price"),
					style = AppTheme.typography.current_product_price.copy(
						color = FairTheme.colors.baseCardTextColorPrimary,
					),
				)
			}
		}
	}
}
