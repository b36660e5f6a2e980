/*
 * Renders a prepaid balance card whose data, refresh state and click handling depend on the card
 * display mode. PrepaidBalanceView resolves these from the view model or from fixed preview
 * values. It then hands them to PrepaidBalanceContent, which wraps the card in a skeleton
 * placeholder and, when an action exists, a rounded clickable frame.
 */
package de.talvovio.meincongstar.features.consumption.balance

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.LocalScreen
import de.talvovio.meincongstar.core.ui.viewModels
import de.talvovio.meincongstar.core.ui.components.fairClickable
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.SkeletonLayout
import de.talvovio.meincongstar.features.consumption.component.PrepaidBalanceCard
import obfuscated.FairTheme
import obfuscated.CardDisplay
import obfuscated.CardIcon
import obfuscated.CardMode

/**
 * Used as the skeleton's default height while the balance is loading.
 */
val prepaidBalanceSize = 128.dp

@Composable
fun PrepaidBalanceView(args: CardDisplay) {
    val viewModel by LocalScreen.current.viewModels<PrepaidBalanceViewModel>()

    // Outside Normal mode no handler exists, so both the arrow and the card click do nothing.
    val onEvent = when (args.mode) {
        CardMode.Normal -> viewModel::handleViewEvent
        else -> null
    }

    // Preview mode shows a fixed sample balance, 20 and 43 as main and fraction labels, instead of
    // collecting the view model state.
    val uiState = if (args.mode == CardMode.Preview) {
        PrepaidBalanceUiState(
            details = PrepaidBalanceDetails.Details(
                priceMainLabel = "20",
                priceSmallFractionLabel = "43",
                lastUpdatedLabel = stringResource(R.string.dashboard_component_prepaid_balance_last_updated_fake),
            ), visible = true
        )
    } else {
        viewModel.uiState.collectAsStateWithLifecycle().value
    }
    // An icon passed in args wins; otherwise the arrow, which sends a ConnectionData event,
    // appears only once real details exist.
    val action = args.icon ?: run {
        if (uiState.details is PrepaidBalanceDetails.Details) {
            CardIcon(
                icon = PrepaidBalanceIcons.arrow,
                contentDescription = R.string.prepaid_balance_arrow_content_description
            ) { onEvent?.invoke(PrepaidBalanceEvent.ConnectionData)}
        } else {
            null
        }
    }
    // Only Normal mode shows the loading skeleton; other modes never show it.
    val isRefreshing = if (args.mode == CardMode.Normal) {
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
    action: CardIcon?,
    onClick: () -> Unit
) {

    // Content shows only when details are present and the state is marked visible; a null state
    // therefore hides the content.
    val enabled = uiState?.details != null && uiState.visible
    // Without an action the modifier is left as it is, so the frame gets no clip, no click target
    // and no content description.
    val adjustedModifier = if (action != null) {
        modifier
            .clip(RoundedCornerShape(FairTheme.corners.medium))
            .fairClickable(action.contentDescription?.let { stringResource(it) }) { action.onClick?.invoke() }
    } else {
        modifier
    }

    SkeletonLayout(
        showSkeleton = isRefreshing,
        showContent = enabled,
        modifier = adjustedModifier,
        defaultSkeletonHeight = prepaidBalanceSize
    ) { contentModifier ->
        if (uiState != null) {
            // The card's own click forwards to onClick, which in Normal mode sends a Topup event,
            // separate from the action's click on the frame.
            PrepaidBalanceCard(uiState, contentModifier, action?.icon) { onClick() }
        }
    }
}
