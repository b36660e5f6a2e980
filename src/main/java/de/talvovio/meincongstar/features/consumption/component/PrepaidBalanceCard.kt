/*
 * Renders a Compose card for a prepaid balance from a UI state, and draws nothing when the state
 * carries no details. With details present, a title header sits above one of two bodies: the
 * balance figures, optionally followed by a divider and a top-up row, or an error block with
 * headline and description. The private helpers are called only from the card and share the theme
 * spacing. The title, price, last-updated label and value, top-up text and button carry explicit
 * traversalIndex values from 1 to 6, so screen readers read them in that order. The onClick
 * callback reaches only the top-up button.
 */
package de.talvovio.meincongstar.features.consumption.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceLeftSide
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceModel
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceStyle
import de.talvovio.meincongstar.core.ui.components.FairPriceView
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButtonSize
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButtonStyle
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.BaseCard
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CardTitle
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CardError
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.InfoBox

import obfuscated.AppTheme
import obfuscated.FairColors
import obfuscated.InfoBoxContent
import de.talvovio.meincongstar.features.consumption.balance.PrepaidBalanceDetails
import de.talvovio.meincongstar.features.consumption.balance.PrepaidBalanceUiState

@Composable
fun PrepaidBalanceCard(
    uiState: PrepaidBalanceUiState,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    // A null state renders nothing at all, not even the card frame or header.
    uiState.details?.let {
        // The test tag on the outer card lets UI tests locate the whole card, whichever branch is
        // shown inside it.
        BaseCard(modifier.testTag("prepaid balance card main layout")) {
            Column {
                Header(icon)
                when (it) {
                    is PrepaidBalanceDetails.Details -> {
                        // Arguments are positional: the main label feeds recurringPrice and the
                        // small fraction feeds recurringPriceFraction, so reordering them would
                        // swap the two price parts.
                        PrepaidBalanceValues(it.priceMainLabel, it.priceSmallFractionLabel, it.lastUpdatedLabel, it.hint)
                        // The divider and top-up row appear only when top-up is available;
                        // otherwise the card ends after the values and hint.
                        if (it.topUpAvailable) {
                            val dividerPadding = AppTheme.spacing.homePaddingMargin
                            Divider(
                                modifier = Modifier.padding(top = dividerPadding, bottom = dividerPadding),
                                color = AppTheme.colors.divider
                            )
                            // lowBalance only switches the button between filled and outlined
                            // styles; the click handler is the same either way.
                            PrepaidTopUp(it.lowBalance, onClick)
                        }
                    }

                    is PrepaidBalanceDetails.Error -> {
                        // The error block gets the same top gap as the values row, so spacing
                        // under the header matches in both branches.
                        val paddingModifier = Modifier.padding(top = AppTheme.spacing.homePaddingMargin)
                        CardError(
                            title = it.headline,
                            subTitle = it.description,
                            testTagTitle = "prepaid balance error title",
                            testTagSubTitle = "prepaid balance error description",
                            modifier = paddingModifier
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun Header(icon: (@Composable () -> Unit)?) {
    // Index 1 puts the title first in accessibility order, ahead of the values (2 to 4) and the
    // top-up row (5 and 6).
    val paddingSemanticsModifier = Modifier.semantics {
        traversalIndex = 1f
    }
    // A null icon becomes an empty composable, so the title is drawn with nothing in the icon
    // slot.
    CardTitle(
        text = stringResource(id = R.string.prepaid_balance_title),
        textTestTag = "prepaid balance card title",
        modifier = paddingSemanticsModifier,
        icon = icon ?: {}
    )
}

@Composable
private fun PrepaidBalanceValues(
    recurringPrice: String?,
    recurringPriceFraction: String?,
    lastUpdated: String?,
    hint: String?
) {
    // The whole block, hint included, is skipped when lastUpdated is null or empty, so a hint
    // never shows without a timestamp. The price labels may still be null and are passed through
    // as they are.
    lastUpdated?.takeIf { it.isNotEmpty() }?.let {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.spacing.homePaddingMargin)
        Row(modifier = modifier) {
            val leftSide = FairPriceLeftSide(
                topLabel = recurringPrice,
                superBigLabel = recurringPriceFraction
            )
            val model = FairPriceModel(
                leftSide = leftSide,
                iconRes = 0,
                style = FairPriceStyle.FairTheme.FAIR_THEME_SUITE_5
            )
            // The price view fills the left of the row, and the last-updated column follows it.
            FairPriceView(
                modifier = Modifier
                    .testTag("prepaid balance price values")
                    .semantics {
                        traversalIndex = 2f
                    },
                model = model
            )
            // End alignment keeps the label and its value flush right, one above the other.
            Column(horizontalAlignment = Alignment.End) {
                val modifier2 = Modifier
                    .testTag("prepaid balance last updated label")
                    .semantics {
                        traversalIndex = 3f
                    }
                // The label text is a fixed string resource; only the value below it comes from
                // the state.
                Text(
                    text = stringResource(id = R.string.prepaid_balance_last_update_label),
                    modifier = modifier2,
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.body1BlackStandard.copy(color = FairColors.palette.white)
                )
                val modifier3 = Modifier
                    .testTag("prepaid balance last updated value")
                    .semantics {
                        traversalIndex = 4f
                    }
                // lastUpdated is known to be non-empty here because of the takeIf guard above.
                Text(
                    text = lastUpdated,
                    modifier = modifier3,
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.body1BlackStandard.copy(color = FairColors.palette.white)
                )
            }
        }
        // The hint sits below the row with the small xxs gap and only when non-null; an empty
        // string still renders a box.
        hint?.let {
            InfoBox(
                it,
                InfoBoxContent(
                    imageContentTag = "prepaid balance hint image",
                    labelTestTag = "prepaid balance hint text"
                ),
                Modifier.padding(top = AppTheme.spacing.xxs),
                R.drawable.fair_error_hint_outline
            )
        }
    }
}

@Composable
private fun PrepaidTopUp(lowBalance: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text take all remaining width, so the button keeps its natural size
        // at the row's end.
        Text(
            stringResource(R.string.prepaid_balance_book_more_label),
            Modifier
                .weight(1f)
                .testTag("prepaid balance book more text")
                .semantics {
                    traversalIndex = 5f
                },
            style = AppTheme.typography.body1Standard.copy(color = FairColors.palette.white)
        )
        // A fixed xxxl height and maxLines of 1 keep the button one line tall beside text that may
        // wrap.
        PrimaryButton(
            modifier = Modifier
                .padding(start = AppTheme.spacing.xxs)
                .height(AppTheme.spacing.xxxl)
                .semantics {
                    traversalIndex = 6f
                },
            text = stringResource(R.string.prepaid_balance_book_more_button),
            style = if (lowBalance) PrimaryButtonStyle.FILLED else PrimaryButtonStyle.OUTLINED,
            size = PrimaryButtonSize.MEDIUM,
            testTag = "prepaid balance book more button",
            maxLines = 1,
            onClick = onClick,
        )
    }
}
