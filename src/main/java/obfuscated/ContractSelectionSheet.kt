/*
 * Shows the contract selection bottom sheet, using the view model's working flag as its
 * visibility. The content sends Shown once and then shows or hides the sheet whenever that flag
 * changes. Dismissing calls finish on a separate sheet view model.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

@Composable
fun ContractSelectionSheet() {
    val viewModel by LocalInjector.current.lazyViewModel(ContractSelectionViewModel::class, null) { parametersOf() }
    val state by viewModel.isWorking.collectAsState()
    ContractSelectionSheetContent(
        visible = state,
        onEvent = viewModel::handleEvent
    )
}

@Composable
fun ContractSelectionSheetContent(
    visible: Boolean,
    onEvent: (ContractSelectionBottomSheetEvent) -> Unit
) {
    val sheetViewModel by LocalInjector.current.lazyViewModel(BottomSheetViewModel::class, null) { parametersOf() }
    val sheetState = rememberBottomSheetState(SheetValue.Hidden)
    // Keyed on Unit, so Shown is sent only when this first enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        onEvent(ContractSelectionBottomSheetEvent.Shown)
    }
    // Keeps the sheet in sync with the visibility flag
    LaunchedEffect(visible) {
        if (visible) sheetState.show() else sheetState.hide()
    }
    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = sheetViewModel::finish,
        containerColor = ColorPalette.Default.sheetContainerColor,
    ) {
        ContractSelectionSheetBody(onEvent, sheetState, sheetViewModel)
    }
}
