/*
 * Shows a bottom sheet for choosing an address. SelectAddressScreen gets the view model and hands
 * its state and handleViewEvent to SelectAddressSheet. The sheet opens itself and stacks an info
 * box, the original address and the proposed addresses. Tapping any address hides the sheet and
 * sends AddressSelected with that address, while dismissing sends Dismiss. The content parts share
 * one sheet state, so any of them can close the sheet.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import obfuscated.AddressProposalState
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

/**
 * Lists every proposal below a headline; the index in each test tag tells rows apart, and with no
 * proposals only the headline is left.
 */
@Composable
fun SelectAddressContent(
    uiState: SelectAddressUiState,
    sheetState: SheetScope,
    onEvent: (AddressProposalState.SelectAddressViewEvent) -> Unit,
) {
    val dimens: AppDimens = AppTheme.dimens
    Column(
        modifier = Modifier.padding(top = dimens.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(dimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.address_check_address_proposals_headline),
            modifier = Modifier.testTag("select address headline proposals"),
            style = AppTheme.typography.sectionHeadline.copy(color = SelectAddressTheme.colors.headlineColor),
        )
        val scope = rememberCoroutineScope()
        // Hiding is launched, not awaited, so the selection event is sent at once while the sheet
        // animates shut.
        uiState.proposals.forEachIndexed { index, proposal ->
            AddressListItem(
                title = proposal.street,
                testTags = AddressListItemTestTags(
                    "select address proposal street $index",
                    "select address proposal city $index",
                    "select address icon $index",
                ),
                subtitle = proposal.city,
                onClick = {
                    scope.launch { sheetState.hide() }
                    onEvent(AddressProposalState.SelectAddressViewEvent.AddressSelected(proposal))
                },
            )
        }
    }
}

@Composable
fun SelectAddressInfo(uiState: SelectAddressUiState) {
    val modifier = Modifier.padding(top = AppTheme.dimens.spacingMedium)
    val colors = SelectAddressTheme.colors
    InfoBox(
        text = stringResource(uiState.infoText),
        testTags = InfoBoxTestTags(
            iconTag = "select address info icon",
            textTag = "select address info text",
        ),
        modifier = modifier,
        iconTint = colors.infoIconColor,
        textColor = colors.infoTextColor,
        backgroundColor = colors.infoBackgroundColor,
    )
}

/**
 * Shows the address as entered, under its own headline; its test tags carry no index, unlike the
 * proposal rows.
 */
@Composable
fun SelectAddressOriginal(
    uiState: SelectAddressUiState,
    sheetState: SheetScope,
    onEvent: (AddressProposalState.SelectAddressViewEvent) -> Unit,
) {
    val dimens: AppDimens = AppTheme.dimens
    Column(
        modifier = Modifier.padding(top = dimens.spacingLarge),
        verticalArrangement = Arrangement.spacedBy(dimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(uiState.originalHeadline),
            modifier = Modifier.testTag("select address headline original"),
            style = AppTheme.typography.sectionHeadline.copy(color = SelectAddressTheme.colors.headlineColor),
        )
        val scope = rememberCoroutineScope()
        val original = uiState.originalAddress
        AddressListItem(
            title = original.street,
            testTags = AddressListItemTestTags(
                "select address proposal street",
                "select address proposal city",
                "select address icon",
            ),
            subtitle = original.city,
            onClick = {
                scope.launch { sheetState.hide() }
                onEvent(AddressProposalState.SelectAddressViewEvent.AddressSelected(uiState.originalAddress))
            },
        )
    }
}

@Composable
fun SelectAddressScreen() {
    // The view model comes from the local view model store host with an empty parameter list; its
    // state and event handler pass straight through to the sheet.
    val viewModel by LocalViewModelStoreHost.current.lazyViewModel(SelectAddressViewModel::class, null) {
        parametersOf()
    }
    SelectAddressSheet(
        uiState = viewModel.state,
        onEvent = viewModel::handleViewEvent,
    )
}

@Composable
fun SelectAddressSheet(
    uiState: SelectAddressUiState,
    onEvent: (AddressProposalState.SelectAddressViewEvent) -> Unit,
) {
    // The sheet starts hidden, and LaunchedEffect(Unit) shows it once on first composition, so it
    // animates open rather than appearing at once.
    val sheetState = rememberSheetScope(SheetVisibility.Hidden)
    LaunchedEffect(Unit) {
        sheetState.show()
    }
    // The sheet may take at most three quarters of the screen height.
    val maxHeight = LocalConfiguration.current.screenHeightDp * 0.75
    val colors = BottomSheetTheme.colors

    // Content height is capped at 0.75 of the screen, so on an 800 dp tall screen the column may
    // grow to 600 dp; dismissing the sheet sends Dismiss.
    AppBottomSheet(
        sheetState = sheetState,
        onDismiss = { onEvent(AddressProposalState.SelectAddressViewEvent.Dismiss) },
        containerColor = colors.containerColor,
        scrimColor = colors.scrimColor,
        content = {
            Column(modifier = Modifier.heightIn(max = maxHeight.dp)) {
                // The order here sets the visible order: info, then the original address, then the
                // proposals.
                SelectAddressInfo(uiState)
                SelectAddressOriginal(uiState, sheetState, onEvent)
                SelectAddressContent(uiState, sheetState, onEvent)
            }
        },
    )
}
