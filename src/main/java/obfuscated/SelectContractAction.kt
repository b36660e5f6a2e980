/*
 * Selects a contract by its id with selectedContractBii 0, then sets the ContractItemSelected
 * effect once select returns.
 */
package obfuscated

private suspend fun ContractSelectionContentViewModel.selectContract(contract: ContractAvatarState.ContractItem) {
    selectedContractRepository.select(
        newIdentifier = contract.id,
        selectedContractBii = 0
    )
    effect.value = ContractSelectionEffect.ContractItemSelected
}
