/*
 * Works in two steps. PrepaidBalance derives the state, the arrow action, the loading flag and the
 * click handler from the params' mode and the lazily obtained view model. PrepaidBalanceContent
 * then turns the card into a clipped, clickable area when the action has a handler, and draws
 * either the card or its skeleton.
 */
package obfuscated

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R

/**
 * Dashboard component that shows the customer's prepaid balance.
 */
@GeneratedMarker
object PrepaidBalanceComponents {

    /**
     * Passed to the skeleton as its indicator size.
     */
    val INDICATOR_SIZE = 128.dp

    @Composable
    fun PrepaidBalance(p: ComposableParams) {
        val viewModelHost = LocalViewModelHost.current
        val viewModel = viewModelHost.viewModelLazy(
            PrepaidBalanceViewModel::class,
            null,
            PrepaidBalanceViewModelFactory
        )
        // Only Nominal mode forwards events to the view model; in every other mode both click
        // handlers do nothing.
        val onViewEvent =
            if (p.mode == PickerMode.Nominal) viewModel.value::handleViewEvent else null

        // The preview mode shows fixed sample values instead of the live balance
        val s = if (p.mode == PickerMode.Selection2) {
            DialogState(
                true,
                ResultState.Success(
                    "20",
                    "43",
                    stringResource(R.string.dashboard_component_prepaid_balance_last_updated_fake),
                    false,
                    true,
                    null,
                    ""
                )
            )
        } else {
            viewModel.value.state.collectAsState().value
        }

        val arrowIcon = ComposableSingletonsPrepaidBalance.arrowIcon
        // The arrow action is built only when the caller gave none and the state holds a success
        // result; otherwise the caller's action, possibly null, is kept.
        val action = if (p.action == null && s.content is ResultState.Success) {
            ComponentAction(
                arrowIcon,
                R.string.prepaid_balance_arrow_content_description,
                remember(onViewEvent) { { onViewEvent?.invoke(PrepaidBalanceEvent.ArrowClicked) } }
            )
        } else p.action

        // Outside Nominal mode this flag is always false, so the skeleton is never enabled there.
        val isDemo = if (p.mode == PickerMode.Nominal) viewModel.value.isLoading.collectAsState().value else false

        PrepaidBalanceContent(
            isLoading = isDemo,
            state = s,
            modifier = p.modifier,
            action = action,
            onClick = { onViewEvent?.invoke(PrepaidBalanceEvent.ComponentClicked(p)) }
        )
    }

    @Composable
    fun PrepaidBalanceContent(
        isLoading: Boolean,
        state: DialogState,
        modifier: Modifier = Modifier,
        action: ComponentAction?,
        onClick: () -> Unit
    ) {
        val icon = action?.icon
        val onActionClick = action?.onClick
        var m = modifier
        // The modifier is clipped to the card radius and made clickable only when both the action
        // and its click handler are non-null.
        if (action != null && onActionClick != null) {
            val clipped = m.clip(RoundedCornerShape(AppShapes.Card.radius))
            val contentDescription = action.contentDescription()
            // Keyed on the handler, so a new lambda is made only when the handler changes.
            val onActionClicked = remember(onActionClick) { { onActionClick() } }
            m = clipped.accessibleClickable(null, contentDescription, onActionClicked)
        }
        // The content counts as visible only when the state has content and its visible flag is
        // set.
        skeletonOrContent(
            skeletonEnabled = isLoading,
            visible = state.content != null && state.isVisible,
            modifier = m,
            indicatorSize = INDICATOR_SIZE,
            content = {
                PrepaidBalanceCardContent(state, icon, onClick)
            }
        )
    }
}
