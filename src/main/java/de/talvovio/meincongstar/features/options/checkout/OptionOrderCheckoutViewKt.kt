/*
 * Renders the option order checkout screen. OptionOrderCheckoutView gets
 * OptionOrderCheckoutViewModel from LocalViewModelOwner, collects its uiState and passes that
 * state and handleEvent to the private OptionOrderCheckoutContent. The content composable holds no
 * state of its own: it reads pageState, note and items from CheckoutViewState and sends only Order
 * and Retry events back through onEvent. TaggedText is a bordered, centered text card that carries
 * a test tag.
 */
package de.talvovio.meincongstar.features.options.checkout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.talvovio.meincongstar.R

import kotlinx.collections.immutable.persistentListOf

import obfuscated.AnnotatedRange
import obfuscated.AnnotatedText
import obfuscated.AppTheme
import obfuscated.BillsScaffold
import obfuscated.BrandTheme
import obfuscated.CheckoutItemList
import obfuscated.CheckoutViewState
import obfuscated.LoadingPageScaffold
import obfuscated.LocalViewModelOwner
import obfuscated.SurfaceComposable

@Composable
fun OptionOrderCheckoutView() {
    // The view model is resolved lazily without any parameters
    val viewModel by LocalViewModelOwner.current.viewModel(
        OptionOrderCheckoutViewModel::class,
        null
    ) { null }
    // The value of collectAsState is read on each recomposition, so every new uiState emission
    // redraws the content with the latest state, while user actions go back only through
    // handleEvent.
    OptionOrderCheckoutContent(
        uiState = viewModel.uiState.collectAsState().value,
        onEvent = viewModel::handleEvent,
    )
}

@Composable
fun TaggedText(
    text: String,
    tag: String
) {
    // The same tag is set on two nodes: the Box passed as the first argument of AnnotatedText and
    // the modifier of the single range.
    SurfaceComposable(
        color = BrandTheme.colors.surface,
        elevation = AppTheme.spacers.elevation,
        shape = RoundedCornerShape(BrandTheme.shapes.medium),
        borderColor = BrandTheme.colors.secondary,
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AnnotatedText(
                { Box(modifier = Modifier.testTag(tag)) },
                value = persistentListOf(
                    AnnotatedRange(
                        value = text,
                        textTheme = AppTheme.typography.body.copy(
                            color = BrandTheme.colors.onSurface
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag(tag),
                        center = true
                    )
                ),
                spacing = AppTheme.spacers.small
            )
        }
    }
}

@Composable
private fun OptionOrderCheckoutContent(
    uiState: CheckoutViewState,
    onEvent: (OptionOrderCheckoutEvent) -> Unit
) {
    LoadingPageScaffold {
        // The footer lambda receives an itemListState from BillsScaffold, and its animatedPadding
        // sizes the gap below the item list.
        BillsScaffold(
            pageState = uiState.pageState,
            onEvent = onEvent,
            footer = { itemListState ->
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .padding(AppTheme.spacers.large)
                        .fillMaxWidth()
                ) {
                    TaggedText(
                        text = stringResource(uiState.note),
                        tag = OptionOrderCheckoutViewTags.TAG_NOTE
                    )

                    Spacer(modifier = Modifier.height(AppTheme.spacers.large))

                    // clickable = false together with an empty onClick makes the items
                    // display-only; turning clicks on would also need a handler that sends an
                    // event.
                    CheckoutItemList(
                        items = uiState.items,
                        onClick = {
                        },
                        clickable = false
                    )

                    // animatedPadding is a plain number converted to dp, so a value of 24 gives a
                    // 24.dp gap that follows the changes in itemListState.
                    Spacer(modifier = Modifier.height(itemListState.animatedPadding.dp))

                    // Order carries no payload, so the view model must take everything it needs
                    // for the order from its own state.
                    PlainButton(
                        onClick = {
                            onEvent(OptionOrderCheckoutEvent.Order)
                        }
                    ) {
                        Text(
                            text = stringResource(R.string.option_orderOption),
                            style = AppTheme.typography.btnTextBold,
                            modifier = Modifier.testTag(OptionOrderCheckoutViewTags.TAG_BTN_ORDER),
                        )
                    }

                    Spacer(modifier = Modifier.height(AppTheme.spacers.medium))

                    // Retry is rendered unconditionally next to Order, whatever the pageState.
                    OutlinedButton(
                        onClick = {
                            onEvent(OptionOrderCheckoutEvent.Retry)
                        }
                    ) {
                        Text(
                            text = stringResource(R.string.option_retry),
                            style = AppTheme.typography.btnTextBold,
                            modifier = Modifier.testTag(OptionOrderCheckoutViewTags.TAG_BTN_RETRY),
                        )
                    }
                }
            }
        )
    }
}
