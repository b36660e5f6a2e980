/*
 * Shows a modal bottom sheet where the user picks either their original address or one of the
 * proposed addresses. SelectAddressScreen takes the view model from the dependency scope and
 * passes its state and event handler to SelectAddressView. SelectAddressView opens the sheet on
 * entry and stacks an info box, the original-address card and the proposal cards in a
 * height-capped scrolling column. One sheet state is created there and passed to both card
 * sections, so tapping any card sends a SelectAddress event and then hides the sheet, while
 * dismissing the sheet sends Dismiss instead.
 */
package de.talvovio.meincongstar.features.contactdata.addresscheck

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.ForwardingCard
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheetValue
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.FairBottomSheetState
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.rememberFairBottomSheetState

import kotlinx.coroutines.launch

import obfuscated.FairColors
import obfuscated.FairModalSheet
import obfuscated.FairSheetDefaults
import obfuscated.FairTheme
import obfuscated.ForwardingCardAccessibilityLabels
import obfuscated.IconColor
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.InfoBox
import obfuscated.InfoBoxAccessibilityLabels
import obfuscated.LocalDependencyScope
import obfuscated.SelectAddressUiState

@Composable
fun SelectAddressScreen() {
    // The property is delegated with `by`, so the view model is resolved through the dependency
    // scope of the current composition, and its uiState is read when SelectAddressView is called.
    val viewModel by LocalDependencyScope.current.lazyViewModel(SelectAddressViewModel::class, null) { null }
    SelectAddressView(onEvent = viewModel::handleViewEvent, uiState = viewModel.uiState)
}

@Composable
fun SelectAddressView(
    uiState: SelectAddressUiState,
    onEvent: (AddressProposalState.SelectAddressViewEvent) -> Unit
) {
    // The sheet starts Hidden so that the show() call below animates it open rather than it
    // appearing already expanded.
    val sheetState = rememberFairBottomSheetState(TalvovioBottomSheetValue.Hidden)

    // Open the sheet as soon as the view enters the composition
    LaunchedEffect(Unit) {
        // show() is suspending, so it needs a coroutine. Keyed on Unit, the effect runs once per
        // entry into the composition, not on each recomposition, and is cancelled if the view
        // leaves.
        launch { sheetState.show() }
    }

    // screenHeightDp is already in dp, so an 800 dp tall screen gives 600.0 here, which becomes
    // the height cap via .dp below.
    val maxSheetHeight = LocalConfiguration.current.screenHeightDp * 0.75

    // Keyed on onEvent, this keeps the same lambda across recompositions, so the sheet gets a new
    // dismiss callback only when onEvent itself changes.
    val onDismiss = remember(onEvent) {
        { onEvent(AddressProposalState.SelectAddressViewEvent.Dismiss) }
    }

    FairModalSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        containerColor = FairSheetDefaults.colors.container,
        contentColor = FairSheetDefaults.colors.content
    ) {
        // heightIn comes before verticalScroll so the scroll viewport is bounded by the cap, and
        // content taller than the cap scrolls instead of growing the sheet.
        Column(
            modifier = Modifier
                .heightIn(max = maxSheetHeight.dp)
                .verticalScroll(rememberScrollState())
        ) {
            AddressInfo(uiState)
            OriginalAddress(uiState, sheetState, onEvent)
            AddressProposals(uiState, sheetState, onEvent)
        }
    }
}

@Composable
fun AddressProposals(
    uiState: SelectAddressUiState,
    sheetState: FairBottomSheetState,
    onEvent: (AddressProposalState.SelectAddressViewEvent) -> Unit
) {
    Column(
        modifier = Modifier.padding(top = FairTheme.spacing.itemSpacing),
        verticalArrangement = Arrangement.spacedBy(FairTheme.spacing.itemSpacing)
    ) {
        Text(
            text = stringResource(R.string.address_check_address_proposals_headline),
            modifier = Modifier.testTag("select address headline proposals"),
            style = FairTheme.typography.headline.copy(color = FairColors.palette.headlineText)
        )

        // onClick is not a suspending context, so hide() is launched in this scope, which is
        // cancelled when the section leaves the composition.
        val scope = rememberCoroutineScope()
        // The index makes each card's accessibility labels unique, e.g. the first card gets
        // "select address proposal street 0". An empty proposals list leaves only the headline. On
        // click, the event is sent before the hide is launched.
        uiState.proposals.forEachIndexed { index, proposal ->
            ForwardingCard(
                headline = proposal.label,
                descriptionBlock = proposal.text,
                accessibilityLabels = ForwardingCardAccessibilityLabels(
                    descriptionBlockAndroidAccessibilityLabel = "select address proposal street $index",
                    descriptionBlockSecondLineAndroidAccessibilityLabel = "select address proposal city $index",
                    descriptionIconAndroidAccessibilityLabel = "select address icon $index"
                ),
                onClick = {
                    onEvent(AddressProposalState.SelectAddressViewEvent.SelectAddress(proposal))
                    scope.launch { sheetState.hide() }
                }
            )
        }
    }
}

@Composable
fun OriginalAddress(
    uiState: SelectAddressUiState,
    sheetState: FairBottomSheetState,
    onEvent: (AddressProposalState.SelectAddressViewEvent) -> Unit
) {
    Column(
        modifier = Modifier.padding(top = FairTheme.spacing.sectionSpacing),
        verticalArrangement = Arrangement.spacedBy(FairTheme.spacing.itemSpacing)
    ) {
        // Unlike the proposals headline, this headline's string resource id comes from the state.
        Text(
            text = stringResource(uiState.originalAddressHeadline),
            modifier = Modifier.testTag("select address headline original"),
            style = FairTheme.typography.headline.copy(color = FairColors.palette.headlineText)
        )

        val scope = rememberCoroutineScope()
        val originalAddress = uiState.originalAddress
        // These labels carry no index, which keeps them distinct from the indexed proposal labels.
        // The click sends uiState.originalAddress as the selected address.
        ForwardingCard(
            headline = originalAddress.label,
            descriptionBlock = originalAddress.text,
            accessibilityLabels = ForwardingCardAccessibilityLabels(
                descriptionBlockAndroidAccessibilityLabel = "select address proposal street",
                descriptionBlockSecondLineAndroidAccessibilityLabel = "select address proposal city",
                descriptionIconAndroidAccessibilityLabel = "select address icon"
            ),
            onClick = {
                onEvent(AddressProposalState.SelectAddressViewEvent.SelectAddress(uiState.originalAddress))
                scope.launch { sheetState.hide() }
            }
        )
    }
}

@Composable
fun AddressInfo(
    uiState: SelectAddressUiState
) {
    val palette = FairColors.palette
    // The text is a string resource id from the state, and every colour comes from the same
    // palette read above.
    InfoBox(
        text = stringResource(uiState.infoText),
        accessibilityLabels = InfoBoxAccessibilityLabels(
            iconLabel = "select address info icon",
            textLabel = "select address info text"
        ),
        modifier = Modifier.padding(top = FairTheme.spacing.itemSpacing),
        icon = IconColor(palette.infoIcon),
        contentColor = palette.infoContent,
        backgroundColor = palette.infoBackground
    )
}
