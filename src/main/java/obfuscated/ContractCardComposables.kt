/*
 * Builds the contract card screen in Compose. ContractCardWithState collects the state flows of
 * the two view models and wraps each view model in an action or handler object. It passes all four
 * down through ContractCardContent into the themed ContractCardLayout. Three section composables
 * each turn a fixed, ordered list of link rows into a titled link section: each row's visibility
 * comes from a flag on ContractUiState, and each click goes to ContractCardActions.
 * ContractCardBanner draws the spaced selection header.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import kotlinx.collections.immutable.toImmutableList

@Composable
fun ContractCardBanner() {
    // The background is applied before the padding, so the surface color also fills the top
    // spacing; the header inside gets only start and end spacing.
    Box(
        modifier = Modifier
            .background(AppColors.surface)
            .padding(top = AppDimens.cardTopSpacing)
    ) {
        ContractSelectionHeader(
            modifier = Modifier.padding(
                start = AppDimens.cardSideSpacing,
                end = AppDimens.cardSideSpacing
            )
        )
    }
}

@Composable
fun ContractCardContent(
    uiState: ContractUiState,
    actions: ContractCardActions,
    contractDetailsCardUiState: ContractDetailsCardUiState,
    handlers: ContractCardHandlers
) {
    // AppTheme wraps the layout so everything below it reads the app theme. ContractCardLayout
    // takes handlers first, so its positional argument order differs from this function's and must
    // be kept when editing either call.
    AppTheme {
        ContractCardLayout(handlers, uiState, actions, contractDetailsCardUiState)
    }
}

@Composable
fun ContractCardWithState(
    viewModel: ContractOverviewViewModel,
    detailsViewModel: ContractDetailsViewModel
) {
    // Actions and handlers are rebuilt from the view models on each recomposition. collectAsState
    // turns each state flow into Compose state, so a new emission recomposes this function and
    // passes the latest value down.
    val actions = ContractCardActions(viewModel)
    val uiState by viewModel.uiState.collectAsState()
    val handlers = ContractCardHandlers(detailsViewModel)
    val dialogUiState by detailsViewModel.detailsUiState.collectAsState()

    // The details view model's state fills the contractDetailsCardUiState parameter, and the
    // arguments are matched by position.
    ContractCardContent(uiState, actions, dialogUiState, handlers)
}

@Composable
fun DeviceManagementSection(
    uiState: ContractUiState,
    actions: ContractCardActions
) {
    // The context is read here, during composition, and captured by the click lambdas, because a
    // CompositionLocal cannot be read inside an onClick callback.
    val context = LocalContext.current
    // Rows keep their listed order, and each row's visible flag comes from uiState. The whole
    // list, hidden rows included, goes to showVisibleLinks, which decides what is drawn.
    // SectionTitle takes the title text and then the test tag by position.
    LinkSections.showVisibleLinks(
        card = listOf(
            ListCardItem(
                titleId = R.string.contract_tab_link_device_management,
                iconId = R.drawable.ic_fair_arrow_right,
                visible = uiState.q,
                testTag = "device management item",
                onClick = { actions.onDeviceManagementClick(context) }
            ),
            ListCardItem(
                titleId = R.string.contract_tab_router_setup_title,
                iconId = R.drawable.ic_fair_arrow_right,
                visible = uiState.o,
                testTag = "router setup title",
                onClick = { actions.onRouterSetupClick(context) }
            )
        ).toImmutableList(),
        title = SectionTitle(
            stringResource(R.string.contract_tab_title_hardware_rental),
            "device management header"
        )
    )
}

@Composable
fun InformationSection(
    uiState: ContractUiState,
    actions: ContractCardActions
) {
    // The context is captured for the installment plans click, as in DeviceManagementSection.
    val context = LocalContext.current
    // Only the installment plans row is marked external, uses the external-link icon and needs the
    // context; the other rows call actions that take no arguments.
    LinkSections.showVisibleLinks(
        card = listOf(
            ListCardItem(
                titleId = R.string.contract_tab_topup,
                iconId = R.drawable.ic_fair_arrow_right,
                visible = uiState.e,
                testTag = "topup title",
                onClick = { actions.onTopUpClick() }
            ),
            ListCardItem(
                titleId = R.string.contract_tab_bills_and_evn,
                iconId = R.drawable.ic_fair_arrow_right,
                visible = uiState.l,
                testTag = "bills and evn title",
                onClick = { actions.onBillsAndEvnClick() }
            ),
            ListCardItem(
                titleId = R.string.contract_tab_installment_plans,
                iconId = R.drawable.fair_external_link,
                visible = uiState.d,
                testTag = "installment plans title",
                onClick = { actions.onInstallmentPlansClick(context) },
                isExternalLink = true
            ),
            ListCardItem(
                titleId = R.string.contract_tab_view_pin_puk,
                iconId = R.drawable.ic_fair_arrow_right,
                visible = uiState.h,
                testTag = "pin and puk title",
                onClick = { actions.onPinPukClick() }
            ),
            ListCardItem(
                titleId = R.string.contract_tab_connection_data,
                iconId = R.drawable.ic_fair_arrow_right,
                visible = uiState.k,
                testTag = "connection data title",
                onClick = { actions.onConnectionDataClick() }
            )
        ).toImmutableList(),
        title = SectionTitle(
            stringResource(R.string.contract_tab_title_information),
            "contract card information"
        )
    )
}

@Composable
fun ProductAdjustmentsSection(
    uiState: ContractUiState,
    actions: ContractCardActions
) {
    // The context is captured once and shared by every row that needs it.
    val context = LocalContext.current
    // Rows marked external use the external-link icon and receive the context. The third-party
    // lock row also receives the context but is explicitly not external. Only this section adds
    // its own test tag through the modifier.
    LinkSections.showVisibleLinks(
        card = listOf(
            ListCardItem(
                titleId = R.string.contract_tab_prolong_contract,
                iconId = R.drawable.fair_external_link,
                visible = uiState.b,
                testTag = "prolong contract title",
                onClick = { actions.onProlongContractClick(context) },
                isExternalLink = true
            ),
            ListCardItem(
                titleId = R.string.contract_tab_product_change,
                iconId = R.drawable.ic_fair_arrow_right,
                visible = uiState.f,
                testTag = "product change title",
                onClick = { actions.onProductChangeClick() }
            ),
            ListCardItem(
                titleId = R.string.contract_tab_revoke_contract_termination,
                iconId = R.drawable.ic_fair_arrow_right,
                visible = uiState.r,
                testTag = "revoke termination title",
                onClick = { actions.onRevokeContractTerminationClick() }
            ),
            ListCardItem(
                titleId = R.string.contract_tab_manage_options,
                iconId = R.drawable.ic_fair_arrow_right,
                visible = uiState.g,
                testTag = "options title",
                onClick = { actions.onManageOptionsClick() }
            ),
            ListCardItem(
                titleId = R.string.contract_tab_manage_sim_cards,
                iconId = R.drawable.ic_fair_arrow_right,
                visible = uiState.h,
                testTag = "sim card title",
                onClick = { actions.onManageSimCardsClick() }
            ),
            ListCardItem(
                titleId = R.string.contract_tab_purchase_device,
                iconId = R.drawable.fair_external_link,
                visible = uiState.c,
                testTag = "device purchase title",
                onClick = { actions.onPurchaseDeviceClick(context) },
                isExternalLink = true
            ),
            ListCardItem(
                titleId = R.string.contract_tab_book_partner_card,
                iconId = R.drawable.fair_external_link,
                visible = uiState.m,
                testTag = "book partner card title",
                onClick = { actions.onBookPartnerCardClick(context) },
                isExternalLink = true
            ),
            ListCardItem(
                titleId = R.string.contract_tab_thirdpartylockcard_card,
                iconId = R.drawable.ic_fair_arrow_right,
                visible = uiState.n,
                testTag = "third party lock title",
                onClick = { actions.onThirdPartyLockCardClick(context) },
                isExternalLink = false
            )
        ).toImmutableList(),
        title = SectionTitle(
            title = stringResource(R.string.contract_tab_title_product_adjustments),
            testTag = "contract card product adjustment title"
        ),
        modifier = Modifier.testTag("contract card product adjustment section")
    )
}
