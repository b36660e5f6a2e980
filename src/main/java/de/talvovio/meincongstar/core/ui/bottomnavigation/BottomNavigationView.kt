/*
 * Shows a bottom navigation bar and a modal bottom sheet that the bar's last tab opens and closes,
 * and connects both to a view model. The stateful overload collects the nav items and sheet data
 * as Compose state. It passes them, with the view model's handlers, to the stateless overload.
 * That overload composes the sheet only while the sheet data reports it visible, and draws the bar
 * twice: one copy in the sheet's bottom slot and one outside. Both copies share one sheet state
 * and three focus requesters, so tab clicks, toggling the sheet and keyboard focus move between
 * bar and sheet.
 */
package de.talvovio.meincongstar.core.ui.bottomnavigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.focusGroup
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight

import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheetState
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheetValue
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.rememberTalvovioBottomSheetState
import de.talvovio.meincongstar.core.ui.components.requestFocusSafely

import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

import obfuscated.AppColors
import obfuscated.BottomBarUiState
import obfuscated.TalvovioModalBottomSheet
import obfuscated.LocalTracker
import obfuscated.Logger
import obfuscated.rememberFocusRequesters
import obfuscated.thenIf

/**
 * Created lazily, once per process, and shared by every composition, so any screen can reach the
 * first tab through FocusRequester.FirstTab.
 */
private val firstTabFocusRequester = lazy { FocusRequester() }
/**
 * Same for the tab at the last index, reached through FocusRequester.MoreTab.
 */
private val moreTabFocusRequester = lazy { FocusRequester() }

val FocusRequester.Companion.FirstTab: FocusRequester
    get() = firstTabFocusRequester.value

val FocusRequester.Companion.MoreTab: FocusRequester
    get() = moreTabFocusRequester.value

@Composable
fun BottomNavigationView(viewModel: BottomNavigationViewModel) {
    // Delegation reads the latest emission, and each new value recomposes this function.
    val navItems by viewModel.navItems.collectAsState()
    val sheetStateData by viewModel.sheetState.collectAsState()

    BottomNavigationView(
        navItems = navItems,
        onBottomBarEvent = viewModel::handleBottomBarEvent,
        sheetStateData = sheetStateData,
        onBottomSheetEvent = viewModel::handleBottomSheetEvent,
    )
}

@Composable
fun BottomNavigationView(
    navItems: BottomBarUiState,
    onBottomBarEvent: (BottomBarEvent) -> Unit,
    sheetStateData: RecommendationUiState,
    onBottomSheetEvent: (BottomSheetEvent) -> Unit,
) {
    // Coroutines launched here are tied to this composition, so hide and show animations are
    // cancelled when the view leaves it.
    val coroutineScope = rememberCoroutineScope()
    // Starts hidden. The view model's flag decides whether the sheet is composed at all, while
    // this state drives its show and hide animation.
    val sheetState = rememberTalvovioBottomSheetState(TalvovioBottomSheetValue.Hidden)

    // Focus Requesters
    val (bottomSheetFocusRequester, sheetItemFocusRequester, bottomBarFocusRequester) =
        FocusRequester.rememberFocusRequesters()

    if (sheetStateData.isVisible) {
        val colors = AppColors.Default
        TalvovioModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = {
                onBottomSheetEvent(BottomSheetEvent.Dismiss)
                coroutineScope.launch {
                    try {
                        // After a dismiss, focus goes back to the outer bar. Any exception from
                        // requestFocus is logged instead of propagated.
                        bottomBarFocusRequester.requestFocus()
                    } catch (e: Exception) {
                        Logger.error(e)
                    }
                }
            },
            modifier = Modifier.semantics { isTraversalGroup = true },
            backgroundColor = colors.bottomSheetBackground,
            contentColor = colors.bottomSheetContent,
            horizontalAlignment = Alignment.CenterHorizontally,
            bottomBar = {
                bottomNavigationView(
                    navItems = navItems,
                    sheetState = sheetState,
                    enabled = sheetState.isVisible,
                    bottomSheetFocusRequester = bottomSheetFocusRequester,
                    sheetItemFocusRequester = sheetItemFocusRequester,
                    onNavigate = { event ->
                        coroutineScope.launch {
                            // The event is sent before hide suspends, so navigation does not wait
                            // for the hide animation.
                            onBottomBarEvent(event)
                            sheetState.hide()
                        }
                    },
                    onMoreClicked = {
                        coroutineScope.launch {
                            // Runs in a coroutine because moreItemClicked suspends through the
                            // show and hide animations.
                            moreItemClicked(
                                bottomBarFocusRequester = bottomBarFocusRequester,
                                bottomSheetFocusRequester = bottomSheetFocusRequester,
                                onBottomBarEvent = onBottomBarEvent,
                                sheetState = sheetState
                            )
                        }
                    },
                )
            },
            content = {
                BottomSheetContent(
                    sheetStateData,
                    sheetItemFocusRequester,
                    Modifier
                        .testTag("test tag bottom sheet")
                        .focusGroup()
                        .focusRequester(bottomSheetFocusRequester),
                ) { event ->
                    onBottomSheetEvent(event)
                    // The view model receives the sheet event first, then the sheet animates
                    // closed.
                    coroutineScope.launch {
                        sheetState.hide()
                    }
                }
            },
        )
    }

    if (sheetStateData.isVisible) {
        // Registered only while the sheet is shown, so back hides the sheet instead of reaching
        // handlers further out.
        BackHandler {
            coroutineScope.launch {
                sheetState.hide()
            }
        }
    }

    // The bottom navigation bar itself
    bottomNavigationView(
        navItems = navItems,
        sheetState = sheetState,
        enabled = !sheetState.isVisible,
        bottomSheetFocusRequester = bottomSheetFocusRequester,
        sheetItemFocusRequester = sheetItemFocusRequester,
        onNavigate = { event ->
            coroutineScope.launch {
                onBottomBarEvent(event)
                sheetState.hide()
            }
        },
        onMoreClicked = {
            coroutineScope.launch {
                moreItemClicked(
                    bottomBarFocusRequester = bottomBarFocusRequester,
                    bottomSheetFocusRequester = bottomSheetFocusRequester,
                    onBottomBarEvent = onBottomBarEvent,
                    sheetState = sheetState
                )
            }
        },
        modifier = Modifier.focusRequester(bottomBarFocusRequester)
    )
}

// Closes the sheet when it is (being) expanded, otherwise remembers the focused tab, opens the sheet and moves focus into it.
@OptIn(ExperimentalComposeUiApi::class)
private suspend fun moreItemClicked(
    bottomBarFocusRequester: FocusRequester?,
    bottomSheetFocusRequester: FocusRequester?,
    onBottomBarEvent: (BottomBarEvent) -> Unit,
    sheetState: TalvovioBottomSheetState
) {
    // Checking targetValue as well means a tap during the opening animation closes the sheet
    // instead of opening it again.
    if (sheetState.currentValue == TalvovioBottomSheetValue.Expanded ||
        sheetState.targetValue == TalvovioBottomSheetValue.Expanded
    ) {
        sheetState.hide()
        // Reports the sheet as closed only after hide has returned.
        onBottomBarEvent.invoke(BottomBarEvent.BottomSheet(visible = false))
        return
    }
    onBottomBarEvent.invoke(BottomBarEvent.BottomSheet(visible = true))
    // Records which tab inside the bar held focus so it can be restored later. Does nothing when
    // the requester is null.
    bottomBarFocusRequester?.saveFocusedChild()
    // Suspends once so other pending work on the dispatcher can run before show starts the
    // animation.
    yield()
    sheetState.show()
    if (bottomSheetFocusRequester == null) return
    // Runs only after show has returned, and moves focus into the sheet content's focus group.
    bottomSheetFocusRequester.requestFocusSafely()
}

@Composable
fun bottomNavigationView(
    navItems: BottomBarUiState,
    sheetState: TalvovioBottomSheetState,
    enabled: Boolean,
    bottomSheetFocusRequester: FocusRequester,
    sheetItemFocusRequester: FocusRequester,
    onNavigate: (BottomBarEvent.Content) -> Unit,
    onMoreClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A hidden bar composes nothing, so no focus requester is attached to it.
    if (!navItems.visible) return
    val colors = AppColors.Default
    BottomNavigation(
        modifier =
            modifier
                .semantics { isTraversalGroup = true }
                .thenIf(enabled) { Modifier.focusGroup() },
        backgroundColor = colors.bottomBarBackground,
        contentColor = contentColorFor(colors.bottomBarBackground),
    ) {
        // Read once per composition. The focusProperties lambdas below use this value.
        val sheetVisible = sheetState.isVisible
        val lastIndex = navItems.items.lastIndex
        navItems.items.forEachIndexed { index, item ->
            val tabFocusRequester =
                when (index) {
                    0 -> FocusRequester.FirstTab
                    // With five items, index 0 gets FirstTab, index 4 gets MoreTab and indexes 1
                    // to 3 get Default. With one item, index 0 matches the first branch, so no tab
                    // gets MoreTab. An empty list gives lastIndex -1 and the loop does not run.
                    lastIndex -> FocusRequester.MoreTab
                    else -> FocusRequester.Default
                }
            val title = stringResource(item.text)
            val selected = item.isSelected
            // Built from the localized title, so the tag text changes with the device language.
            val testTag = "test tag tab $title"
            val tracker = LocalTracker.current

            BottomNavigationItem(
                selected = selected,
                onClick = {
                    tracker.trackClick(item)
                    when (item) {
                        is NavigationItem.Item -> onNavigate(BottomBarEvent.Content(item.key))
                        is NavigationItem.Separator -> onMoreClicked()
                    }
                },
                icon = {
                    Icon(
                        painter = painterResource(if (selected) item.selectedIcon else item.unselectedIcon),
                        contentDescription = if (enabled) title else null,
                    )
                },
                modifier =
                    Modifier
                        .thenIf(enabled) { Modifier.testTag(testTag) }
                        .focusRequester(tabFocusRequester)
                        .focusProperties {
                            // While the sheet is open, focus moves between the outer tabs and the sheet
                            if (sheetVisible) {
                                if (index == 0) {
                                    // Moving backward from the first tab jumps to the sheet item
                                    // bound to sheetItemFocusRequester.
                                    previous = sheetItemFocusRequester
                                }
                                if (index == lastIndex) {
                                    // Moving forward from the last tab enters the sheet content's
                                    // focus group, so keyboard focus cycles through the tabs and
                                    // the sheet.
                                    next = bottomSheetFocusRequester
                                }
                            }
                        },
                label = {
                    Text(
                        text = title,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                        modifier = Modifier.thenIf(!enabled) { Modifier.clearAndSetSemantics { } },
                    )
                },
                selectedContentColor = colors.tabSelected,
                unselectedContentColor = colors.tabUnselected,
            )
        }
    }
}
