/*
 * Composables for the data passes screen. dataPassesHeader and screenWithViewModel each get a
 * DataPassViewModel from the enclosing AbstractScreen, passing header or screen parameters. Each
 * collects the view model's uiState and passes the current value to stateless content. The screen
 * variant also sends view events to handleEvent. The stateless functions take everything as
 * arguments, so they can be composed with any given state.
 */
@file:GeneratedMarker

package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.features.datapasses.overview.ChooseFromAvailableDataPassesViewEvent

@Composable
fun dataPassesHeader() {
    // The cast throws unless LocalScreen provides an AbstractScreen.
    val screen = LocalScreen.current as AbstractScreen
    val viewModel =
        screen.createViewModel(
            DataPassViewModel::class,
            qualifier = null,
            parameters = HeaderViewModelParams
        )
    val uiState = collectState(viewModel.value.uiState).value
    dataPassesContent(uiState)
}

@Composable
internal fun dataPassesContent(uiState: DataPassesUiState) {
    ScreenTopBar(title = resolveText(uiState.title))
}

@Composable
internal fun screenWithViewModel() {
    val screen = LocalScreen.current as AbstractScreen
    val viewModel =
        screen.createViewModel(
            DataPassViewModel::class,
            qualifier = null,
            parameters = ScreenViewModelParams
        )
    val state = collectState(viewModel.value.uiState).value
    // refresh runs on every ON_RESUME, so data reloads each time the screen returns to the
    // foreground.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) { viewModel.value.refresh() }
    dataPassesBody(state, viewModel.value::handleEvent)
}

@Composable
internal fun dataPassesBody(
    state: DataPassesUiState,
    eventSink: (ChooseFromAvailableDataPassesViewEvent) -> Unit
) {
    showStateContent(
        viewState = state.viewState,
        onEvent = eventSink,
        content = {
            UsageTravelProductsContent(
                available = state.viewState,
                onEvent = eventSink,
                enablePullRefresh = state.enablePullRefresh,
                isRefreshing = state.isRefreshing,
                modifier = Modifier.weight(1f),
            )
            if (state.adsPlacement == AdsPlacement.BOTTOM) {
                // This is shown only when ads are placed at the bottom, and it comes after the
                // products content, which takes weight 1f.
                dataPassWebViewAdContainer(state.adContent, eventSink, Modifier)
            }
        },
    )
}
