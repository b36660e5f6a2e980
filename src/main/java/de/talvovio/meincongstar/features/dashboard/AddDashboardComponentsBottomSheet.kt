/*
 * Shows a modal bottom sheet where the user picks components to add to the dashboard. The
 * components are laid out in a two-column grid: a title header first, then a header for each
 * category followed by preview cards of that category's components. The `visible` flag drives the
 * sheet state through an effect, and the sheet stays composed until that state reports Hidden.
 * Each card's add action sends ShowDashboardComponent for its id and then SwitchToEditMode, while
 * the lambda handed to BottomSheetDialog sends SwitchToEditMode alone.
 */
package de.talvovio.meincongstar.features.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.BottomSheetDialog

import kotlinx.coroutines.delay

import androidx.compose.ui.semantics.contentDescription
import obfuscated.CardDisplay
import obfuscated.CardIcon
import obfuscated.CardMode
import obfuscated.FairTheme
import obfuscated.GroupedComponents

/**
 * A bottomsheet to choose components to add to the dashboard.
 *
 * @param visible        Whether the bottomsheet should be visible or not.
 * @param groupedAddableComponents A map of component categories and their components, that can be added to the dashboard.
 * @param initialSheetState The initial value of the sheet state.
 * @param onEvent        The event callback.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddDashboardComponentsBottomSheet(
    visible: Boolean,
    groupedAddableComponents: GroupedComponents,
    initialSheetState: ModalBottomSheetValue = ModalBottomSheetValue.Hidden,
    onEvent: (DashboardScreen.DashboardUiEvent) -> Unit
) {
    // With skipHalfExpanded set, the sheet moves only between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = initialSheetState,
        skipHalfExpanded = true
    )

    // The effect is keyed on `visible`, so it restarts whenever the flag flips. If `visible` turns
    // false within the 500 ms delay, the pending show is cancelled and never runs after the hide.
    LaunchedEffect(visible) {
        if (!visible) {
            sheetState.hide()
        } else {
            // Short delay before expanding the sheet.
            delay(500L)
            sheetState.show()
        }
    }

    // Caps the grid height at 85% of the screen height. For example, an 800 dp screen gives 680
    // dp. The value is a Double and becomes Dp only where it is used.
    val maxHeight = LocalConfiguration.current.screenHeightDp * 0.85

    // Checking currentValue as well as `visible` keeps the dialog composed while the sheet is
    // still hiding after `visible` turns false. The dialog leaves composition only once the sheet
    // is Hidden and `visible` is false.
    if (visible || sheetState.currentValue != ModalBottomSheetValue.Hidden) {
        BottomSheetDialog(
            sheetState,
            { onEvent(DashboardScreen.DashboardUiEvent.SwitchToEditMode) },
            Modifier.testTag("add dashboard components bottom sheet")
        ) {
            // The grid has two columns. The header and category items pass a span of 2 so each
            // fills a whole row, while component cards use the span from their own description.
            AnimatedVerticalGrid(
                2,
                FairTheme.dimensions.horizontalItemSpacing,
                FairTheme.dimensions.verticalItemSpacing,
                Modifier.heightIn(max = maxHeight.dp),
                PaddingValues(horizontal = FairTheme.dimensions.contentPadding),
                animationEnabled = false
            ) {
                // The title header is always the first grid item, keyed "header". Category items
                // are keyed by their category name and cards by their component id.
                item("header", 2) {
                    AddComponentsHeader()
                }
                // Add all components by their categories.
                groupedAddableComponents.entries.forEachIndexed { index, (category, components) ->
                    // Header
                    item(category, 2) {
                        // The entry's position is passed as `index` so that only the first
                        // category omits the spacing above it.
                        CategoryHeader(
                            index = index,
                            category = category
                        )
                    }
                    // Items
                    components.forEach { componentState ->
                        item(componentState.description.id, componentState.description.span) { contentModifier ->
                            AddableDashboardComponent(
                                componentState = componentState,
                                contentModifier = contentModifier,
                                onEvent = onEvent
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Stacks a title and a subtitle, each with its own test tag, between theme-defined spacers. The
 * bottom spacer uses contentPadding so the first category starts a fixed gap below.
 */
@Composable
fun AddComponentsHeader() {
    Column {
        Spacer(modifier = Modifier.height(FairTheme.dimensions.sheetTopSpacing))

        Text(
            modifier = Modifier.testTag("add component title"),
            text = stringResource(R.string.dashboard_add_components_title),
            style = FairTheme.typography.titleStyle
                .copy(color = FairTheme.colors.textPrimary)
        )

        Spacer(modifier = Modifier.height(FairTheme.dimensions.titleSpacing))

        Text(
            modifier = Modifier.testTag("add component subttitle"),
            text = stringResource(R.string.dashboard_add_components_subtitle),
            style = FairTheme.typography.bodyStyle
                .copy(color = FairTheme.colors.textSecondary)
        )

        Spacer(modifier = Modifier.height(FairTheme.dimensions.contentPadding))
    }
}

@Composable
fun AddableDashboardComponent(
    componentState: DashboardScreen.ComponentItem,
    contentModifier: Modifier = Modifier,
    onEvent: (DashboardScreen.DashboardUiEvent) -> Unit
) {
    // The hint string is read once per composition. mergeDescendants is false, so child nodes keep
    // their own semantics instead of being merged into this node.
    val fakeDataHint = stringResource(R.string.dashboard_components_fake_data)
    // Exposes the fake data hint through the semantics of the component.
    val actualModifier = contentModifier.semantics(mergeDescendants = false) {
        contentDescription = fakeDataHint
    }
    // The Add icon's own contentDescription is null, and the add-component string resource is
    // passed to CardIcon alongside it.
    val action = CardIcon(
        {
            Icon(imageVector = Icons.Filled.Add, contentDescription = null)
        },
        R.string.dashboard_content_description_add_component,
        {
            // The component is shown first, and only then does the screen switch to edit mode.
            onEvent(DashboardScreen.DashboardUiEvent.ShowDashboardComponent(componentState.description.id))
            onEvent(DashboardScreen.DashboardUiEvent.SwitchToEditMode)
        },
    )
    // The component renders itself in Preview mode, using its own span and id, the add action, and
    // the modifier that carries the hint.
    componentState.component.Content(
        CardDisplay(
            componentState.description.span,
            componentState.description.id,
            CardMode.Preview,
            action,
            actualModifier
        )
    )
}

@Composable
fun CategoryHeader(
    index: Int,
    category: String
) {
    Column {
        // Spacing appears only between sections. Index 0 gets no spacer, while index 1 and later
        // get sectionSpacing above their title.
        if (index > 0) {
            Spacer(modifier = Modifier.height(FairTheme.dimensions.sectionSpacing))
        }

        // The test tag includes the category text, so every category header can be found
        // separately.
        Text(
            modifier = Modifier.testTag("add component category $category"),
            text = category,
            style = FairTheme.typography.sectionTitleStyle
                .copy(color = FairTheme.colors.textSecondary)
        )

        Spacer(modifier = Modifier.height(FairTheme.dimensions.verticalItemSpacing))
    }
}
