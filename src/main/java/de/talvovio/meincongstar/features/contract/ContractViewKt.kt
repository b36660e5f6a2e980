/*
 * Renders the contract tab as a scrolling list of cards built from a ContractUiState, and sends
 * every tap back to the view model as a ContractEvent. The view-model overload collects the state
 * and forwards it to the stateless overload. That overload places a contract selection header, the
 * current product card, a product adjustments card and an informational card inside
 * ProgressLayout. Each section builds its rows from enabled flags in the same state. Rows that
 * open something outside the screen carry the Android Context inside their event.
 */
package de.talvovio.meincongstar.features.contract

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.ProgressLayout
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CurrentProductCard
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.ListCard
import de.talvovio.meincongstar.core.ui.components.fairtheme.contractselection.ContractSelectionHeader
import de.talvovio.meincongstar.core.ui.fairtheme.FairThemeContainer
import kotlinx.collections.immutable.toImmutableList
import obfuscated.CardTitle
import obfuscated.FairColors
import obfuscated.ContractUiState
import obfuscated.ListCardItemData
import obfuscated.SpacingTokens

/**
 * Displays the contract information using the fair theme.
 *
 * @param viewModel The view model of this view
 */
@Composable
internal fun ContractView(viewModel: ContractViewModel) {
    // collectAsState subscribes to the view model's state flow, so each new value recomposes the
    // screen; the delegate reads the latest value.
    val uiState by viewModel.uiState.collectAsState()
    // Passing the method reference keeps rendering separate from the view model, so the stateless
    // overload can draw any ContractUiState.
    ContractView(uiState = uiState, onEvent = viewModel::onEvent)
}

/**
 * Stateless content for the Contract view.
 *
 * @param uiState The current UI state
 * @param onEvent Callback for user events
 */
@Composable
fun ContractView(uiState: ContractUiState, onEvent: (ContractEvent) -> Unit) {
    FairThemeContainer {
        // The scrolling body is handed to ProgressLayout together with uiState.contentState and
        // onEvent, so what appears for each content state is decided there, not here.
        ProgressLayout(state = uiState.contentState, onEvent = onEvent) {
            // The scroll state is remembered inside the content lambda, so it keeps the scroll
            // position across recompositions only while that content stays composed.
            val state = rememberScrollState()
            // The bottom padding comes after verticalScroll, so it sits inside the scrolled
            // content and leaves a gap below the last card when scrolled to the end.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(state)
                    .padding(bottom = SpacingTokens.spacing.contentGap),
                verticalArrangement = Arrangement.spacedBy(SpacingTokens.spacing.contentGap)
            ) {
                // Contract selection header
                Box(
                    modifier = Modifier
                        .background(FairColors.palette.backgroundVariant)
                        .padding(top = SpacingTokens.spacing.headerTopPadding),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The Box draws the background before applying its top padding, so the variant
                    // colour also fills the padding above the header; the header adds only
                    // horizontal insets.
                    ContractSelectionHeader(
                        modifier = Modifier.padding(
                            start = SpacingTokens.spacing.horizontalPadding,
                            end = SpacingTokens.spacing.horizontalPadding
                        )
                    )
                }

                // Horizontal padding is applied here, so the cards are inset while the header
                // above keeps its own padding; the children appear in call order: current product,
                // adjustments, then information.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = SpacingTokens.spacing.horizontalPadding),
                    verticalArrangement = Arrangement.spacedBy(SpacingTokens.spacing.contentGap)
                ) {
                    // Current product
                    CurrentProductCard(
                        state = uiState.currentProduct,
                        onClick = { onEvent(ContractEvent.OpenMyContract) }
                    )

                    // Product adjustments section
                    ProductAdjustmentSection(uiState, onEvent)

                    // Informational section
                    InformationalSection(uiState, onEvent)
                }
            }
        }
    }
}

/**
 * Card listing the informational contract entries.
 */
@Composable
fun InformationalSection(uiState: ContractUiState, onEvent: (ContractEvent) -> Unit) {
    // LocalContext can only be read during composition, so it is captured here and closed over by
    // the installment plans click lambda, which cannot read it itself.
    val context = LocalContext.current

    // The row list is rebuilt on every recomposition, and list order is display order; only the
    // installment plans row passes the external-link drawable and the extra true argument, and
    // only its event carries the context.
    val items = listOf(
        ListCardItemData(
            R.string.contract_tab_topup,
            "topup title",
            uiState.topUpEnabled,
            onClick = { onEvent(ContractEvent.OpenTopup) }
        ),
        ListCardItemData(
            R.string.contract_tab_bills,
            "bills title",
            uiState.billsEnabled,
            onClick = { onEvent(ContractEvent.OpenBills) }
        ),
        ListCardItemData(
            R.string.contract_tab_installment_plans,
            R.drawable.fair_external_link,
            "installment plans title",
            uiState.installmentPlansEnabled,
            true,
            onClick = { onEvent(ContractEvent.OpenInstallmentPlans(context)) }
        ),
        ListCardItemData(
            R.string.contract_tab_manage_sim_cards,
            "sim card title",
            uiState.simCardsEnabled,
            onClick = { onEvent(ContractEvent.OpenSimCardList) }
        ),
        ListCardItemData(
            R.string.contract_tab_connection_data,
            "connection data title",
            uiState.connectionDataEnabled,
            onClick = { onEvent(ContractEvent.OpenConnectionData) }
        ),
        ListCardItemData(
            R.string.contract_tab__router_setup_title,
            "router setup title",
            uiState.routerSetupEnabled,
            onClick = { onEvent(ContractEvent.OpenWebScreen) }
        )
    )

    // Converting to an immutable list gives ListCard a collection that cannot be changed
    // afterwards; the title text is resolved from resources at this point.
    ListCard(
        items = items.toImmutableList(),
        title = CardTitle(
            stringResource(R.string.contract_tab_title_information),
            "contract card information"
        )
    )
}

/**
 * Card listing the product adjustment entries.
 */
@Composable
fun ProductAdjustmentSection(uiState: ContractUiState, onEvent: (ContractEvent) -> Unit) {
    // The context is captured for the same reason as in InformationalSection: four of the click
    // lambdas below pass it inside their events.
    val context = LocalContext.current

    // Of these six rows, prolong contract, device purchase, terminate contract and partner card
    // use the external-link drawable, the extra true argument and a context-carrying event;
    // product change and options send plain events.
    val items = listOf(
        ListCardItemData(
            R.string.contract_tab_prolong_contract,
            R.drawable.fair_external_link,
            "prolong contract title",
            uiState.prolongContractEnabled,
            true,
            onClick = { onEvent(ContractEvent.OpenProlongContract(context)) }
        ),
        ListCardItemData(
            R.string.contract_tab_product_change,
            "product change title",
            uiState.productChangeEnabled,
            onClick = { onEvent(ContractEvent.OpenProductChange) }
        ),
        ListCardItemData(
            R.string.contract_tab_manage_options,
            "options title",
            uiState.optionsEnabled,
            onClick = { onEvent(ContractEvent.OpenOptions) }
        ),
        ListCardItemData(
            R.string.contract_tab_purchase_device,
            R.drawable.fair_external_link,
            "device purchase title",
            uiState.devicePurchaseEnabled,
            true,
            onClick = { onEvent(ContractEvent.OpenDevicePurchase(context)) }
        ),
        ListCardItemData(
            R.string.contract_tab_terminate_contract,
            R.drawable.fair_external_link,
            "terminate contract title",
            uiState.terminateContractEnabled,
            true,
            onClick = { onEvent(ContractEvent.CancelContract(context)) }
        ),
        ListCardItemData(
            R.string.contract_tab_book_partner_card,
            R.drawable.fair_external_link,
            "book partner card title",
            uiState.partnerCardEnabled,
            true,
            onClick = { onEvent(ContractEvent.OpenPartnerCard(context)) }
        )
    )

    // Built the same way as the informational card, with this section's own title resource and
    // label string.
    ListCard(
        items = items.toImmutableList(),
        title = CardTitle(
            stringResource(R.string.contract_tab_title_product_adjustments),
            "contract card product adjustment title"
        )
    )
}
