/*
 * Shows the data consumption card. DataConsumptionSection gets its view model from the current
 * screen and merges three of its flows into one UI state. It also chooses the event handler and
 * the card action. DataConsumptionContent then shows either a skeleton placeholder or the overview
 * content. In Nominal mode the section renders a fixed card instead of the collected state.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

/**
 * @param state state containing all data required to render the view
 * @param params required component parameters
 * @param userInteractionHandler callback for UI events
 * @param cardAction action shown on the card, if any
 */
@Composable
fun DataConsumptionContent(
    state: DataConsumptionUIState,
    params: ComposableParams,
    userInteractionHandler: ((DataConsumptionEvent) -> Unit)?,
    cardAction: CardAction?,
) = SkeletonPlaceholder.skeletonOrContent(
    showSkeleton = state.showSkeleton,
    cardVisible = state.cardVisible,
    modifier = params.modifier,
    content = {
        OverviewContent(
            cardAction,
            params,
            state,
            userInteractionHandler
        )
    },
)

/**
 * Displays data consumption information.
 *
 * @param params required component parameters
 */
@Composable
fun DataConsumptionSection(
    params: ComposableParams,
    s: String,
) {
    // The current composition value is cast to AbstractScreen. This section must therefore be
    // composed inside such a screen, or the cast throws ClassCastException.
    val viewModel by (ReservedMarkerI4.current as AbstractScreen).createViewModel(
        DataConsumptionViewModel2::class,
        null,
        DataConsumptionViewModelCreator,
    )
    // Emissions from the skeleton, visibility and consumption flows are merged through uiState and
    // collected as Compose state. Any change in one of them recomposes the section with a new UI
    // state.
    val uiState = StateFlowCombiner.combine(
        viewModel.skeletonState,
        viewModel.visibilityState,
        viewModel.consumptionState,
        viewModel::uiState,
    ).collectAsState()
    // Events reach the view model only in Selection2 mode. In every other mode the handler is
    // null.
    val userInteractionHandler: ((DataConsumptionEvent) -> Unit)? =
        if (params.mode == PickerMode.Selection2) viewModel::handleViewEvent else null
    // A click listener from params takes priority. Without one, an arrow action is built only when
    // the state allows navigating to the detail view. Its click action is remembered per handler,
    // so it is recreated only when the handler changes.
    val cardAction = params.onCardClickListener ?: run {
        if (uiState.value.allowNavigateToDetail) {
            CardAction(
                icon = {
                    DataConsumptionArrowIcon(s)
                },
                contentDescription = R.string.data_consumption_arrow_content_description,
                onClickListener = remember(userInteractionHandler) { OnEventAction(9, userInteractionHandler) },
            )
        } else {
            null
        }
    }
    when (params.mode) {
        // This mode ignores the view model's data and shows a card with progress 0.6 and
        // placeholder strings. The view model is still created and collected above.
        PickerMode.Nominal -> {
            // Fake content built from placeholder resources
            val cardState = DataConsumptionCardState(
                cardTitle = stringResource(R.string.data_consumption_title_data),
                remainingVolume = stringResource(R.string.dashboard_component_data_consumption_remaining_fake),
                remainingVolumeUnit = stringResource(R.string.dashboard_component_data_consumption_remaining_unit_fake),
                progress = 0.6f,
                initialVolume = stringResource(R.string.dashboard_component_data_consumption_initial_volume_fake),
                validityDate = stringResource(R.string.dashboard_component_data_consumption_remaining_time_fake),
            )
            // Both the title style and the body style come from the theme's typography and are
            // recolored with the primary text color.
            val typography = AppTheme.typography
            val textColor = ThemeColors.colors.primaryText
            val titleStyle = typography.title.copy(color = textColor)
            val bodyStyle = typography.body.copy(color = textColor)
            DataCardDefaults.prepare()
            val cardStyle = DataConsumptionCardStyle(titleStyle, bodyStyle, true, null, true, false, false, false)
            DataConsumptionContent(
                state = DataConsumptionUIState(DataConsumptionCard(cardState, cardStyle), true, false, true),
                params = params,
                userInteractionHandler = userInteractionHandler,
                cardAction = cardAction,
            )
        }
        else -> {
            // Every other mode renders the state that the combined flows produced last.
            DataConsumptionContent(
                state = uiState.value,
                params = params,
                userInteractionHandler = userInteractionHandler,
                cardAction = cardAction,
            )
        }
    }
}
