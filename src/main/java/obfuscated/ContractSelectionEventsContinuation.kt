/*
 * Sends the chosen contract item to the held view model as a ChangeContractClickEvent, reading
 * value at call time.
 */
package obfuscated

private suspend fun ContractSelectionEventsContinuation(
    state: ContractItem,
    contractSelectionViewModel: DisplayHolder<ContractSelectionViewModel>,
) {
    contractSelectionViewModel.value.onEvent(
        event = AvatarEditEvent.ChangeContractClickEvent(selectedContractItem = state),
    )
}
