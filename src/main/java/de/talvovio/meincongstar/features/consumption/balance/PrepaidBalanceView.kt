package de.talvovio.meincongstar.features.consumption.balance

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.R
import obfuscated.AppDimensions
import obfuscated.LocalViewModelOwner
import obfuscated.accessibleClickable

val prepaidBalanceSize = 128.dp

@Composable
fun PrepaidBalanceView(args: PrepaidBalanceViewArgs) {
    val viewModel by LocalViewModelOwner.current.viewModel(PrepaidBalanceViewModel::class, null) { null }

    // Only the Active state forwards clicks to the view model; in every other state both the
    // action click and the top-up click do nothing.
    val onEvent = when (args.state) {
        PrepaidBalanceState.Active -> viewModel::handleViewEvent
        else -> null
    }

    // The Fake state shows fixed sample amounts and does not collect from the view model.
    val uiState = if (args.state == PrepaidBalanceState.Fake) {
        PrepaidBalanceUiState(
            details = PrepaidBalanceDetails.Details(
                zeroCurrencyUnit = "20",
                cents = "43",
                lastUpdated = stringResource(R.string.dashboard_component_prepaid_balance_last_updated_fake),
            ), visible = true
        )
    } else {
        viewModel.uiState.collectAsStateWithLifecycle().value
    }
    // An explicit args.action always wins; the default arrow action appears only when details are
    // loaded.
    val action = args.action ?: run {
        if (uiState.details is PrepaidBalanceDetails.Details) {
            PrepaidBalanceAction(
                icon = PrepaidBalanceIcons.arrow,
                contentDescription = R.string.prepaid_balance_arrow_content_description
            ) { onEvent?.invoke(PrepaidBalanceEvent.ConnectionData)}
        } else {
            null
        }
    }
    // The loading indicator only reflects the view model in the Active state, so Fake and other
    // states never show it.
    val isRefreshing = if (args.state == PrepaidBalanceState.Active) {
        viewModel.loadingState.collectAsStateWithLifecycle().value
    } else {
        false
    }

    PrepaidBalanceContent(
        isRefreshing = isRefreshing,
        uiState = uiState,
        modifier = args.modifier,
        action = action,
        onClick = { onEvent?.invoke(PrepaidBalanceEvent.Topup) })
}

@Composable
fun PrepaidBalanceContent(
    isRefreshing: Boolean,
    uiState: PrepaidBalanceUiState?,
    modifier: Modifier = Modifier,
    action: PrepaidBalanceAction?,
    onClick: () -> Unit
) {

    // The surface is enabled only when details exist and the state is visible; a null uiState
    // disables it and leaves it empty.
    val enabled = uiState?.details != null && uiState.visible
    // The rounded clip and the click target are added only when there is an action, so the card
    // keeps its plain shape otherwise.
    val adjustedModifier = if (action != null) {
        modifier
            .clip(RoundedCornerShape(AppDimensions.corners.medium))
            .accessibleClickable(null, action.contentDescriptionText()) { action.onClick() }
    } else {
        modifier
    }

    PrepaidBalanceSurface(
        isLoading = isRefreshing,
        enabled = enabled,
        modifier = adjustedModifier,
        size = prepaidBalanceSize
    ) { contentModifier ->
        if (uiState != null) {
            PrepaidBalanceCard(uiState, contentModifier, action?.icon) { onClick() }
        }
    }
}
