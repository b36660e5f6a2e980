/*
 * Builds the SIM card overview. The route collects the view model's uiState, and the screen wraps
 * the content in AppTheme. The content picks the column count and margins, and the list draws them
 * as a lazy vertical grid. User actions flow back through onAction to the view model's
 * handleEvent. The grid starts at the scroll position stored in the state and sets up a disposable
 * effect holding the grid state and an action forwarder.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AppTheme

@Composable
fun SimCardOverviewList(
    state: SimCardListState,
    columnCount: Int,
    sideMargin: Dp,
    onAction: (SimCardListEvent) -> Unit,
    modifier: Modifier,
) {
    val simCards = state.simCards
    // A new GridContentCache is made whenever a different state object arrives, so cached grid
    // content is tied to one state.
    val gridCache = remember(state) { GridContentCache() }
    val gridModifier = Modifier
        .fillMaxSize()
        .padding(
            horizontal = dimensionResource(R.dimen.default_horizontal_margin),
            vertical = dimensionResource(R.dimen.default_vertical_margin)
        )
        .testTag("multisim overview items")
    // Row and column gaps are both twice sideMargin; a sideMargin of 8 dp gives 16 dp between
    // items.
    val spacing = sideMargin * 2
    // Remembered per onAction, so the forwarder, and the effect object built on it, change only
    // when the callback changes.
    val onScrollDispose = remember(onAction) { ActionForwarder(29, onAction) }

    // The grid starts at the scroll position stored in the state
    val scrollPosition = state.scrollState
    val gridState = rememberLazyGridState(scrollPosition.index, scrollPosition.offset)
    // Rebuilt when either the forwarder or the grid state changes.
    val disposeEffect = remember(onScrollDispose, gridState) {
        GridStateDisposer(24, gridState, onScrollDispose)
    }
    // With a constant null key the effect starts once and is disposed only when the list leaves
    // composition. A later disposeEffect instance does not restart it.
    DisposableEffect(null, disposeEffect)

    LazyVerticalGrid(
        columns = GridCells.Fixed(columnCount),
        modifier = gridModifier,
        state = gridState,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        content = SimCardGridContent(simCards, state, columnCount, modifier, gridCache, onAction)
    )
}

@Composable
fun SimCardScreen(uiState: SimCardListState, onAction: (SimCardListEvent) -> Unit) {
    AppTheme {
        SimCardOverviewContent(
            uiState = uiState,
            onAction = onAction
        )
    }
}

@Composable
fun SimCardListRoute(viewModel: SimCardListViewModel) {
    // collectAsState recomposes the route each time the view model's state flow emits a new value.
    val uiState = viewModel.uiState.collectAsState().value

    SimCardScreen(
        uiState = uiState,
        onAction = viewModel::handleEvent
    )
}

@Composable
fun SimCardOverviewContent(
    uiState: SimCardListState,
    onAction: (SimCardListEvent) -> Unit
) {
    val resources = LocalContext.current.resources
    // The half margin feeds both the grid spacing and the single-card modifier.
    val sideMargin = dimensionResource(R.dimen.default_horizontal_half_margin)
    val simCards = uiState.simCards

    SimCardOverviewList(
        state = uiState,
        columnCount = when (simCards.size) {
            // Exactly one card gets one column; zero cards, or two or more, get two columns.
            1 -> 1
            else -> 2
        },
        sideMargin = sideMargin,
        onAction = onAction,
        // A single SIM card gets its own sizing modifier
        modifier = Modifier.thenIf(simCards.size == 1, SingleCardModifier(sideMargin, resources, simCards))
    )
}
