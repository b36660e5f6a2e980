/*
 * Renders the data consumption card used on a dashboard-style component. DataConsumptionView
 * combines the view model's loading, error and consumption flows into one UI state, chooses the
 * click handling and the title-bar icon from the component's mode and icon, and hands everything
 * to DataConsumptionScaffold. In Preview mode it shows fixed sample content instead of live data.
 * DataConsumptionScaffold wraps the card in a skeleton layout driven by the state's showSkeleton
 * and cardVisible flags.
 */
package de.talvovio.meincongstar.features.consumption.data

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.util.combineState
import de.talvovio.meincongstar.core.ui.LocalScreen
import de.talvovio.meincongstar.core.ui.viewModels
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.SkeletonLayout

import obfuscated.AppTheme
import obfuscated.CardDisplay
import obfuscated.CardIcon
import obfuscated.CardMode
import obfuscated.DataConsumptionCard
import obfuscated.DataConsumptionDetailItem
import obfuscated.DataConsumptionEvent
import obfuscated.DataConsumptionTitleArrow
import obfuscated.DataConsumptionUIState
import obfuscated.MultiCardData
import obfuscated.SecondaryColors
import obfuscated.SingleCardData

/**
 * A null onEvent turns card clicks into no-ops, because the click lambda uses a safe call.
 */
@Composable
fun DataConsumptionScaffold(
    data: DataConsumptionUIState,
    component: CardDisplay,
    onEvent: ((DataConsumptionEvent) -> Unit)?,
    topAppBarAction: CardIcon?,
) {
    SkeletonLayout(data.showSkeleton, data.cardVisible, component.modifier) {
        DataConsumptionCard(
            multiCardData = data.passState.multiCardData,
            singleCardData = data.passState.singleCardData,
            topAppBarAction = topAppBarAction,
            onClick = { onEvent?.invoke(DataConsumptionEvent.Other) },
        )
    }
}


@Composable
fun DataConsumptionView(
    component: CardDisplay,
    title: String,
) {
    // The view model is the screen's, resolved lazily.
    val viewModel: DataConsumptionViewModel by LocalScreen.current.viewModels<DataConsumptionViewModel>()
    // The three flows are passed to combineState together with the view model's uiState function,
    // so any change in loading, error or consumption data produces a new state.
    val data = combineState(
        viewModel.isLoading,
        viewModel.hasError,
        viewModel.dataConsumption,
        viewModel::uiState,
    ).collectAsState()

    // Clicks only do something in Normal mode. In every other mode the handler is null and taps
    // are ignored.
    val onEvent: ((DataConsumptionEvent) -> Unit)? = if (component.mode == CardMode.Normal) { event: DataConsumptionEvent ->
        when (event) {
            DataConsumptionEvent.OpenDataPasses -> {
                viewModel.navController.navigate("data_passes")
            }

            // A tap on the card itself opens the detail screen.
            DataConsumptionEvent.Other -> {
                viewModel.navController.navigate("data_consumption_detail")
            }

            // The link event is raised only by the detail screen, so it is ignored here.
            DataConsumptionEvent.OpenDataPassLink -> {
            }
        }
    } else null

    // An icon supplied by the component always wins. Otherwise an arrow is built only when the
    // state allows navigation to the detail screen.
    val navIcon = if (component.icon != null) {
        component.icon
    } else {
        if (data.value.allowNavigateToDetail) {
            CardIcon(
                icon = {
                    DataConsumptionTitleArrow(title)
                },
                contentDescription = R.string.data_consumption_arrow_content_description,
                onClick = remember(onEvent) {
                    { onEvent?.invoke(DataConsumptionEvent.Other) }
                },
            )
        } else {
            null
        }
    }

    // Preview ignores the collected state entirely and builds a fixed state from string resources
    // and the theme's secondary colours.
    if (component.mode == CardMode.Preview) {
        // Fixed sample content shown while the component is a placeholder
        val multiCardData = MultiCardData(
            title = stringResource(R.string.data_consumption_title_data),
            mainSubtitle = stringResource(R.string.dashboard_component_data_consumption_remaining_fake),
            subtitle = stringResource(R.string.dashboard_component_data_consumption_remaining_unit_fake),
            progress = 0.6f,
            initialVolumeText = stringResource(R.string.dashboard_component_data_consumption_initial_volume_fake),
            additionalColumnValue = stringResource(R.string.dashboard_component_data_consumption_remaining_time_fake),
        )
        val headlineStyle = AppTheme.typography.cardHeadline.copy(color = SecondaryColors.standard.content)
        val bodyStyle = AppTheme.typography.cardBody.copy(color = SecondaryColors.standard.content)
        DataConsumptionScaffold(
            data = DataConsumptionUIState(
                DataConsumptionDetailItem(
                    multiCardData = multiCardData,
                    singleCardData = SingleCardData(headlineStyle, bodyStyle, true, null, true, false, false, false),
                ),
                true,
                false,
                true,
            ),
            component = component,
            onEvent = onEvent,
            topAppBarAction = navIcon,
        )

    } else {
        // Live mode passes the combined state straight through.
        DataConsumptionScaffold(
            data = data.value,
            component = component,
            onEvent = onEvent,
            topAppBarAction = navIcon,
        )
    }
}
