/*
 * Prepares content through the held view model, then shows the sheet, in that order.
 */
package obfuscated

class ShowContractSheetAction(
    private val sheetState: SheetStateRef,
    private val contentViewModelDelegate: StateHolder<ContractSelectionBottomSheetViewModel>
) {
    suspend operator fun invoke() {
        contentViewModelDelegate.value.prepareContent()
        sheetState.show()
    }
}
