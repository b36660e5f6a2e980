/*
 * Shows contract selection in a bottom sheet that starts hidden and opens when the bottom-sheet
 * view model reports it visible. The outer composable collects that visibility and passes events
 * to the view model. The inner one reports visibility once, shows the sheet, and routes the
 * content callbacks.
 */
package de.talvovio.meincongstar.features.contractselection.overviewBottomSheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheetValue
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.rememberTalvovioBottomSheetState
import de.talvovio.meincongstar.features.contractselection.shared.ContractSelectionContentView
import de.talvovio.meincongstar.features.contractselection.shared.ContractSelectionContentViewModel
import kotlinx.coroutines.launch
import obfuscated.BottomSheetScaffold
import obfuscated.TalvovioTheme

/**
 * The bottom sheet variant to select a contract
 */
@Composable
fun ContractSelectionBottomSheetView() {
    // Each new value of sheetVisible recomposes the sheet with the updated showBottomSheet flag.
    val viewModel: ContractSelectionBottomSheetViewModel by viewModel()

    ContractSelectionBottomSheet(
        showBottomSheet = viewModel.sheetVisible.collectAsState().value,
        onEvent = viewModel::handleEvent,
    )
}

@Composable
fun ContractSelectionBottomSheet(
    showBottomSheet: Boolean,
    onEvent: (ContractSelectionBottomSheetEvent) -> Unit,
) {
    val contentViewModel: ContractSelectionContentViewModel by viewModel()
    val bottomSheetState = rememberTalvovioBottomSheetState(
        initialValue = TalvovioBottomSheetValue.Hidden,
    )

    // Keyed on Unit, so the event is sent only on first composition, not on recompositions.
    LaunchedEffect(Unit) {
        launch {
            onEvent(ContractSelectionBottomSheetEvent.SheetVisibilityChanged())
        }
    }

    // Reruns whenever the flag changes, but only opens the sheet; hiding happens in the selection
    // callback.
    LaunchedEffect(showBottomSheet) {
        if (showBottomSheet) {
            bottomSheetState.show()
        }
    }

    BottomSheetScaffold(
        bottomSheetState = bottomSheetState,
        onBackPress = contentViewModel::finish,
        containerColor = TalvovioTheme.Colors.containerColor,
        content = {
            ContractSelectionContentView(
                onContractNumberSelectedCallback = {
                    contentViewModel.finish()
                    bottomSheetState.hide()
                },
                avatarSelected = { uri ->
                    onEvent(ContractSelectionBottomSheetEvent.AvatarSelected(uri))
                },
                onNavigateBack = {
                    onEvent(ContractSelectionBottomSheetEvent.Close)
                },
            )
        },
    )
}
