/*
 * Shows a contract's upcoming charges. FairContractDetailsView gets its view model lazily from the
 * factory in LocalViewModelFactory and calls onResume on each ON_RESUME event. It collects uiState
 * and passes that state and handleEvent to FairContractDetailsContent. The content wraps a
 * scaffold built from the toolbar state and hands nextCharges to FairContractNextCharges. That
 * function draws nothing for a null or empty list; otherwise it draws one card with a title, a
 * bordered hint, and a date, title and price block for each entry. Events go back to the view
 * model through the onEvent given to the scaffold.
 */
package de.talvovio.meincongstar.features.contract.details

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.R

import kotlinx.collections.immutable.ImmutableList
import obfuscated.AppTheme
import obfuscated.BillsScaffold
import obfuscated.ContentCard
import obfuscated.DesignTokens
import obfuscated.HorizontalSpacer
import obfuscated.InfoHint
import obfuscated.InfoHintTestTags
import obfuscated.LifecycleEffect
import obfuscated.LocalViewModelFactory
import obfuscated.NextCharge
import obfuscated.Palette
import obfuscated.Separator
import obfuscated.ThemeProvider
import obfuscated.VerticalSpacer
import obfuscated.cardShadow

@Composable
fun FairContractDetailsView() {
    // The by delegate defers the lookup until viewModel is first read, which is in the lifecycle
    // effect and the state collection below. NullProvider is the third argument: a function object
    // that returns null.
    val viewModel: FairContractDetailsViewModel by LocalViewModelFactory.current.viewModelLazy(
        FairContractDetailsViewModel::class,
        null,
        NullProvider,
    )

    LifecycleEffect(Lifecycle.Event.ON_RESUME) { viewModel.onResume() }
    // Because .value is read here, every emission of the state flow recomposes this composable
    // with the new state.
    val uiState = viewModel.uiState.collectAsState().value

    // The content takes only plain state and a handler, so it can be driven without a view model.
    FairContractDetailsContent(uiState, viewModel::handleEvent)
}

@Composable
fun FairContractDetailsContent(
    uiState: FairContractDetailsUiState,
    onEvent: (FairContractDetailsViewEvent) -> Unit,
) = ThemeProvider {
    BillsScaffold(
        toolbar = uiState.toolbar,
        onEvent = onEvent,
    ) {
        FairContractNextCharges(uiState.nextCharges)
    }
}

@Composable
fun FairContractNextCharges(
    contracts: ImmutableList<NextCharge>?,
) {
    // An early return here means a null or empty list produces no card at all, rather than a card
    // holding only the title and hint.
    if (contracts.isNullOrEmpty()) return

    ContentCard(
        modifier = Modifier
            .cardShadow(RoundedCornerShape(DesignTokens.radius.card))
            .wrapContentHeight(),
    ) {
        Column {
            Text(
                text = stringResource(R.string.contract_next_charges_title),
                modifier = Modifier
                    .semantics { heading() }
                    .testTag("next charge title"),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.subtitle.copy(
                    color = DesignTokens.colors.heading,
                ),
            )

            VerticalSpacer(AppTheme.spacing.medium)

            // Bordered box holding the hint about upcoming charges
            Box(
                modifier = Modifier.border(
                    AppTheme.spacing.borderWidth,
                    Palette.neutral.border,
                    RoundedCornerShape(AppTheme.spacing.cornerRadius),
                ),
            ) {
                InfoHint(
                    stringResource(R.string.contract_next_charges_hint),
                    Modifier.padding(
                        horizontal = AppTheme.spacing.medium,
                        vertical = AppTheme.spacing.small,
                    ),
                    testTags = InfoHintTestTags("next charge hint icon", "next charge hint"),
                    textStyle = AppTheme.typography.caption,
                )
            }

            VerticalSpacer(AppTheme.spacing.medium)

            // The index goes into every test tag so each entry's nodes are distinct. For example,
            // the second entry's price is tagged "next charge contract price 1".
            contracts.forEachIndexed { index, contract ->
                Text(
                    text = contract.date.toString(),
                    modifier = Modifier.testTag("next charge contract date $index"),
                    style = AppTheme.typography.body.copy(
                        color = Palette.neutral.text,
                    ),
                )

                VerticalSpacer(AppTheme.spacing.tiny)

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title the width left over after the spacer and price. A
                    // long title therefore shrinks or wraps while the price keeps its natural
                    // width at the end of the row.
                    Text(
                        text = contract.title,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("next charge contract title $index"),
                        style = AppTheme.typography.bodyStrong.copy(
                            color = Palette.neutral.text,
                        ),
                    )

                    HorizontalSpacer(AppTheme.spacing.medium)

                    Text(
                        text = contract.price,
                        modifier = Modifier
                            .testTag("next charge contract price $index")
                            .semantics {
                                // The accessibility description is the same price string that is
                                // shown on screen.
                                contentDescription = contract.price
                            },
                        style = AppTheme.typography.body.copy(
                            color = Palette.neutral.text,
                        ),
                    )
                }

                // Separator between entries, none after the last one
                if (index != contracts.lastIndex) {
                    // With three entries, lastIndex is 2. This block then runs after entries 0 and
                    // 1 only, giving two separators, each with small spacing above and below.
                    VerticalSpacer(AppTheme.spacing.small)
                    Separator(color = AppTheme.colors.divider)
                    VerticalSpacer(AppTheme.spacing.small)
                }
            }
        }
    }
}
