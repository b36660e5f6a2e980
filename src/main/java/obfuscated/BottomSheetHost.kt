/*
 * Shows a bottom bar that opens and closes a modal bottom sheet and passes view-model state and
 * events through. BottomSheetRoute collects two state flows and hands them to BottomBarScaffold.
 * BottomBarScaffold remembers a coroutine scope, a sheet state built from Re1.Hidden and three
 * focus requesters. While the sheet UI state is visible it shows AppBottomSheet and a back
 * handler, and on every composition it calls renderBottomSheet, which draws the bar. The bar's
 * toggle launches requestFocusWhenExpanded, which either hides the sheet or reports it visible,
 * moves focus and calls e().
 */
package obfuscated

import androidx.activity.compose.BackHandler
import androidx.compose.material.BottomNavigation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * A top-level lazy, so it is created on first access and then shared by every caller in the
 * process.
 */
val firstFocusRequester = lazy { FocusRequester() }
val lastFocusRequester = lazy { FocusRequester() }

@Composable
fun renderBottomSheet(
    state: BottomBarUiState,
    sheetState: Pe1,
    sheetHidden: Boolean,
    firstFocus: FocusRequester,
    secondFocus: FocusRequester,
    onEvent: (BottomBarEvent) -> Unit,
    onToggleSheet: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Returns before building any modifier, so a hidden bar emits nothing at all.
    if (!state.isVisible) return
    val barModifier = modifier
        .semantics(mergeDescendants = false, properties = bottomBarSemantics)
        .conditional(sheetHidden, sheetHiddenModifier)
    val barColor = ComponentHolder.ugHelper.firstLimit
    // One colour is used for both background and content, and elevation is zero.
    BottomNavigation(barModifier, barColor, barColor, 0.dp) {
        BottomSheetContentLambda(sheetState, state, sheetHidden, firstFocus, secondFocus, onEvent, onToggleSheet)
    }
}

@Composable
fun BottomBarScaffold(
    state: BottomBarUiState,
    onBottomBarEvent: (BottomBarEvent) -> Unit,
    sheetUiState: BottomSheetUiState,
    onBottomSheetEvent: (BottomSheetEvent) -> Unit
) {
    val scope = rememberCoroutineScope()
    val sheetState = Je1.c(Re1.Hidden)
    val focusRequesters = FocusRequester.rememberFocusRequesters()
    val firstFocus = focusRequesters.first.value
    val secondFocus = focusRequesters.second.value
    val thirdFocus = focusRequesters.third.value
    // The same flag is checked again below for the back handler, so both appear and disappear
    // together.
    if (sheetUiState.isVisible) {
        val colors = ComponentHolder.ugHelper
        val modifier = Modifier.semantics(mergeDescendants = false, properties = bottomSheetSemantics)
        AppBottomSheet(
            sheetState,
            { dismissBottomSheet(scope, onBottomSheetEvent, thirdFocus) },
            modifier,
            null,
            colors.sheetBackground,
            colors.sheetContent,
            Alignment.CenterHorizontally,
            { SheetPrimaryContent(state, sheetState, firstFocus, secondFocus, scope, onBottomBarEvent, thirdFocus) },
            { SheetSecondaryContent(sheetUiState, secondFocus, firstFocus, scope, onBottomSheetEvent, sheetState) }
        )
    }

    if (sheetUiState.isVisible) {
        // While the sheet UI state is visible, back calls closeBottomSheet instead of the default
        // back action.
        BackHandler { closeBottomSheet(scope, sheetState) }
    }
    renderBottomSheet(
        state, sheetState, !sheetState.c(),
        firstFocus, secondFocus,
        { event -> handleBarEvent(scope, onBottomBarEvent, sheetState, event) },
        { scope.launch { requestFocusWhenExpanded(thirdFocus, firstFocus, onBottomBarEvent, sheetState) } },
        Modifier.focusRequester(thirdFocus)
    )
}

@Composable
fun BottomSheetRoute(viewModel: BottomNavigationViewModel) {
    BottomBarScaffold(
        viewModel.bottomBarState.collectAsState().value,
        viewModel::handleBottomBarEvent,
        viewModel.bottomSheetState.collectAsState().value,
        viewModel::handleBottomSheetEvent
    )
}

/**
 * Closes the sheet if it is expanded or about to expand; otherwise opens it,
 * moving focus to [firstFocus] first and to [lastFocus] once it is shown.
 */
internal suspend fun requestFocusWhenExpanded(
    firstFocus: FocusRequester?,
    lastFocus: FocusRequester?,
    onEvent: (BottomBarEvent) -> Unit,
    sheetState: Pe1
) {
    // Counts as expanded if either a() or c.h.value equals Re1.Expanded.
    val expanded = sheetState.a() == Re1.Expanded || sheetState.c.h.value == Re1.Expanded
    when {
        expanded -> {
            // Hides the sheet first and only then reports it as not visible.
            sheetState.b()
            onEvent(BottomBarEvent.SheetVisibilityChanged(false))
        }
        else -> {
            // Reports the sheet as visible before moving focus or calling e().
            onEvent(BottomBarEvent.SheetVisibilityChanged(true))
            firstFocus?.requestFocus()
            su3.c()
            sheetState.e()
            lastFocus?.requestFocusLater()
        }
    }
}

// Companion extension for the last focus requester
val FocusRequester.Companion.defaultFocusRequester: FocusRequester get() = lastFocusRequester.value
