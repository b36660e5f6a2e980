/*
 * Renders the dashboard screen: a header with the contract selection and an optional icon, a grid
 * of component cards with configuration buttons after them, a bottom sheet for adding components
 * and a pull-to-refresh indicator. DashboardView draws only from the UI state it is given and
 * reports every user action through onEvent, keeping just layout and scroll state of its own. The
 * mode decides the behaviour: NORMAL shows the eSIM button, EDIT enables dragging and remove
 * icons, and ADD_COMPONENTS opens the bottom sheet. DashboardItem turns one component and the mode
 * into card settings and then lets the component draw itself.
 */
package de.talvovio.meincongstar.features.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.LifecycleEvent
import de.talvovio.meincongstar.core.ui.components.fairClickable
import de.talvovio.meincongstar.core.ui.components.fairtheme.contractselection.ContractSelectionHeader
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.fairBorder
import de.talvovio.meincongstar.core.ui.fairtheme.FairThemeContainer
import de.talvovio.meincongstar.core.ui.pulltorefresh.FairPullRefreshIndicator
import de.talvovio.meincongstar.core.ui.pulltorefresh.FairPullRefreshIndicatorPadding
import de.talvovio.meincongstar.core.ui.pulltorefresh.pullRefreshContentOffset
import de.talvovio.meincongstar.features.esim.ESimFab
import obfuscated.CardDisplay
import obfuscated.CardIcon
import obfuscated.CardMode
import obfuscated.DashboardStyle
import obfuscated.FairDimens
import obfuscated.FairOverlay
import obfuscated.FairRefreshStyle
import obfuscated.FairStyle

/**
 * The Material pull-refresh APIs used below are experimental, hence the opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DashboardView(
    state: DashboardScreen.DashboardUIState,
    isEsimFabDialogShowing: Boolean,
    onEvent: (DashboardScreen.DashboardUiEvent) -> Unit,
) {
    val mode = state.mode

    FairThemeContainer {
        // Pulling further than three times the indicator padding sends Refresh(true, true), while
        // the spinner itself follows state.isRefreshing, so it keeps spinning until the state
        // reports the refresh as finished.
        val pullToRefreshState =
            rememberPullRefreshState(state.isRefreshing,
                { onEvent(DashboardScreen.DashboardUiEvent.Refresh(true, true)) },
                refreshThreshold = FairPullRefreshIndicatorPadding * 3)

        // Each return to the resumed state asks for a refresh with both flags false, which differs
        // from the manual pull above.
        LifecycleEvent(Lifecycle.Event.ON_RESUME) {
            onEvent(DashboardScreen.DashboardUiEvent.Refresh(false, false))
        }

        val spacing = FairDimens.spacing

        Box(
            modifier = Modifier
                .pullRefresh(pullToRefreshState)
                .fillMaxSize()
        ) {
            val contractSelectionHeaderHeight = remember { mutableIntStateOf(0) }

            Column(
                modifier = Modifier
                    .testTag("scrollable area")
                    .fillMaxSize()
            ) {
                // The header background fills only this box, so the grid below keeps the screen's
                // own background.
                Box(
                    modifier = Modifier
                        .background(DashboardStyle.colors.headerBackground, RectangleShape)
                        .padding(top = spacing.paddingLarge)
                ) {
                    Row(modifier = Modifier.padding(start = spacing.padding, end = spacing.padding)) {
                        ContractSelectionHeader(
                            Modifier
                                .weight(1f)
                                .onSizeChanged { contractSelectionHeaderHeight.intValue = it.height }
                        )
                        // The options icon is shown only when imageResource is non-null; the value
                        // is used as a drawable resource id.
                        state.imageResource?.let { imageResource ->
                            Box(
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(start = spacing.paddingHalf, bottom = spacing.padding)
                                    .fairClickable(onClick = {
                                        onEvent(DashboardScreen.DashboardUiEvent.WinbackIconClicked)
                                    })
                            ) {
                                Image(
                                    painter = painterResource(id = imageResource),
                                    contentDescription = "Optionsmenü",
                                    modifier = Modifier
                                        .testTag("winback icon")
                                        .size(spacing.paddingLarge)
                                )
                            }
                        }
                    }
                }

                Box(modifier = Modifier.fillMaxSize()) {
                    // The offset modifier gets 1.5 times the indicator padding in pixels for the
                    // current density, for example 16dp at density 2 gives 32px × 1.5 = 48px,
                    // together with the refresh flag and pull state.
                    Column(
                        modifier = Modifier
                            .pullRefreshContentOffset(
                                with(LocalDensity.current) { FairPullRefreshIndicatorPadding.toPx() } * 1.5f,
                                state.isRefreshing,
                                pullToRefreshState
                            )
                            .padding(top = DashboardStyle.dimens.contentTopPadding),
                        verticalArrangement = Arrangement.spacedBy(spacing.paddingMedium)
                    ) {
                        val displayedComponents = state.displayedComponents
                        // isEditing is true in both EDIT and ADD_COMPONENTS and goes to the grid,
                        // while dragging below is switched on only in EDIT.
                        val isEditing = mode in listOf(
                            DashboardViewModel.Mode.EDIT,
                            DashboardViewModel.Mode.ADD_COMPONENTS
                        )
                        // This one state is shared by the grid and by the scroll-to-top effect
                        // below. The drag helper after it gets the space between two cards as
                        // paddingHalf, also passed to the grid as a spacing, plus paddingSmall
                        // twice, the padding DashboardItem puts around each card. For example 4dp
                        // + 2 × 8dp = 20dp, then converted to pixels.
                        val lazyGridState = rememberLazyGridState()
                        // In edit mode a long press on a card drags it to another place; the cards
                        // stand apart by the grid's gap and their own padding.
                        val dragAndDrop = rememberDashboardDragAndDrop(
                            displayedComponents,
                            with(LocalDensity.current) { (spacing.paddingHalf + spacing.paddingSmall * 2).toPx() },
                            mode == DashboardViewModel.Mode.EDIT
                        ) { onEvent(DashboardScreen.DashboardUiEvent.ChangeDashboardComponentOrder(it)) }
                        AnimatedVerticalGrid(
                            2,
                            spacing.paddingMedium,
                            spacing.paddingHalf,
                            Modifier.fillMaxWidth(),
                            PaddingValues(start = spacing.padding, end = spacing.padding, bottom = spacing.paddingMedium),
                            lazyGridState,
                            isEditing
                        ) {
                            // Each card is registered under its component id with its own span,
                            // and the drag modifier for that id is chained after the modifier the
                            // grid hands to the item.
                            displayedComponents.forEach { component ->
                                item(component.description.id, component.description.span) { contentModifier ->
                                    DashboardItem(component, mode, contentModifier.then(dragAndDrop(component.description.id)), onEvent)
                                }
                            }

                            // The buttons item spans 2 and is always added as the last grid entry;
                            // when the state is not configurable it is still present but draws
                            // nothing.
                            item("configurationButtons", 2) {
                                if (state.isConfigurable) {
                                    DashboardConfigurationButtons(mode, state.hasAddableComponents, onEvent)
                                }
                            }
                        }

                        // Starting from the first list means the first run of the effect finds
                        // nothing new and does not scroll.
                        var previousDisplayedComponents by remember { mutableStateOf(displayedComponents) }
                        // Scroll back to the top whenever a component shows up that was not displayed before
                        LaunchedEffect(displayedComponents) {
                            // Only additions count. Going from [A, B] to [B, A] (a reorder) or to
                            // [A] (a removal) leaves the position alone, while [A, B, C] brings in
                            // C and jumps to the first item.
                            if (displayedComponents.any { it !in previousDisplayedComponents }) {
                                lazyGridState.scrollToItem(0)
                            }
                            // Stored after the check, so the next change is compared with this
                            // list and not with the one before it.
                            previousDisplayedComponents = displayedComponents
                        }
                    }

                    // The sheet is open only in ADD_COMPONENTS and lists the addable components in
                    // their groups; what is picked there is reported through onEvent.
                    AddDashboardComponentsBottomSheet(
                        mode == DashboardViewModel.Mode.ADD_COMPONENTS,
                        state.groupedAddableComponents,
                        onEvent = onEvent
                    )

                    // Declared after the content in the same Box, so the indicator is drawn over
                    // the cards, pinned to the top centre.
                    FairPullRefreshIndicator(
                        state.isRefreshing,
                        pullToRefreshState,
                        Modifier
                            .align(Alignment.TopCenter)
                            .testTag("refresh indicator"),
                        FairRefreshStyle.colors.backgroundColor,
                        FairRefreshStyle.colors.contentColor
                    )
                }
            }

            // Added last in the outer Box so the eSIM button lies above the whole screen, and it
            // is left out whenever the dashboard is being edited or extended.
            if (mode == DashboardViewModel.Mode.NORMAL) {
                ESimFab(isEsimFabDialogShowing)
            }
        }
    }
}

/**
 * Builds the card settings for one component and draws it, with an extra blocking layer for cards
 * that cannot be removed while editing.
 */
@Composable
fun DashboardItem(
    item: DashboardScreen.ComponentItem,
    mode: DashboardViewModel.Mode,
    modifier: Modifier = Modifier,
    onEvent: (DashboardScreen.DashboardUiEvent) -> Unit,
) {
    val description = item.description
    // A component counts as removable exactly when its description carries a remove option.
    val isRemovable = description.removeOption != null

    val cardMode: CardMode
    val cardIcon: CardIcon?
    val cardModifier: Modifier
    // The three values are chosen together: only a removable card in EDIT gets the editing mode, a
    // highlight border and a cross icon. Every other case, including non-removable cards in EDIT
    // and all cards in ADD_COMPONENTS, gets the normal mode with the modifier unchanged.
    if (mode == DashboardViewModel.Mode.EDIT && isRemovable) {
        // Tapping the cross sends HideDashboardComponent with this card's id. The icon's test tag
        // is the id followed by " remove card", so it differs for each card.
        val icon: @Composable () -> Unit = {
            Image(
                painter = painterResource(id = R.drawable.ic_fair_cross_circle),
                contentDescription = null,
                modifier = Modifier
                    .fairClickable(
                        onClickLabel = stringResource(R.string.dashboard_content_description_remove_component),
                        role = Role.Button,
                        onClick = { onEvent(DashboardScreen.DashboardUiEvent.HideDashboardComponent(description.id)) }
                    )
                    .size(FairDimens.spacing.padding)
                    .testTag(description.id + " remove card"),
                colorFilter = ColorFilter.tint(FairStyle.colors.iconTint)
            )
        }
        // The border is added on top of the incoming modifier, so the grid and drag modifiers
        // passed in from DashboardView stay in effect.
        cardModifier = modifier.fairBorder(
            FairStyle.colors.highlight,
            RoundedCornerShape(FairStyle.dimens.cornerRadius)
        )
        cardIcon = CardIcon(icon, null)
        cardMode = CardMode.Editing
    } else {
        cardMode = CardMode.Normal
        cardIcon = null
        cardModifier = modifier
    }
    val displayMode = CardDisplay(description.span, description.id, cardMode, cardIcon, cardModifier)

    // This paddingSmall on every side is the card padding that DashboardView counts twice in the
    // drag spacing.
    Box(modifier = Modifier.padding(FairDimens.spacing.paddingSmall)) {
        if (mode == DashboardViewModel.Mode.EDIT && !isRemovable) {
            // Components that cannot be removed are covered and take no clicks while editing
            Box(modifier = Modifier.semantics(mergeDescendants = false) { disabled() }) {
                item.component.Content(displayMode)
                // Drawn after the content and sized to it, this layer takes every tap with an
                // empty handler so none reach the card, and tints it with the scrim colour.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .fairClickable(onClickLabel = "", onClick = {})
                        .background(FairOverlay.colors.scrim, RectangleShape)
                )
            }
        } else {
            // Cards outside the non-removable EDIT case draw directly with the settings chosen
            // above.
            item.component.Content(displayMode)
        }
    }
}
