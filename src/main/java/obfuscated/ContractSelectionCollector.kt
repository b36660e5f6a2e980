/*
 * Handles each emitted contract list: it syncs avatars, re-applies decoded avatar files and stores
 * the list on the view model. It then takes one follow-up, which ranges from selecting the single
 * active contract to opening the no-contracts screen or clearing the error message. A list equal
 * to the stored one returns at once.
 */
package obfuscated

import android.graphics.BitmapFactory
import de.talvovio.meincongstar.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

@StableMarker
internal class ContractSelectionCollector<T>(private val viewModel: ContractSelectionViewModel) : FlowCollector<List<ContractItem>> {
    override suspend fun emit(value: List<ContractItem>) {
        collect(value)
    }

    public suspend fun collect(value: List<ContractItem>) {
        if (value == viewModel.contracts.value) {
            return
        }
        viewModel.avatarRepository.syncAvatars(value, value.map { it.avatarId })
        // Only contracts that have an avatar URL and a matching avatarStatus entry are decoded. A
        // file that BitmapFactory cannot decode gives null and is skipped.
        for (contract in value.filter { it.avatarUrl != null }) {
            val avatar = viewModel.avatarStatus.value.firstOrNull { it.contractId == contract.id }
            if (avatar != null) {
                val avatarRepository = viewModel.avatarRepository
                val bitmap = BitmapFactory.decodeFile(avatar.path)
                if (bitmap != null) {
                    coroutineScope {
                        avatarRepository.updateAvatar(bitmap, contract)
                    }
                }
            }
        }
        // The list is stored only after the avatar work, so until then the equality check above
        // still compares against the previous list.
        viewModel.contracts.value = value
        val activeContracts = value.filter { it.isActive() }
        val selectedId = viewModel.selectedContractRepository.contractIdStore.currentId()
        val notificationHandler = viewModel.notificationHandler
        val resources = viewModel.resources
        val deepLinkContractId = viewModel.deepLinkContractId
        // E.g. with closeAppOnBackNavigation set and three contracts of which one is active, that
        // one is selected unless it is already selected, and no later check runs.
        if (viewModel.closeAppOnBackNavigation && activeContracts.size == 1) {
            val activeContract = activeContracts.first()
            val fallbackId = deepLinkContractId ?: ""
            val avatars = viewModel.avatarStatus.value
            val entries = viewModel.contractSelectionContentMapper.map(value, selectedId, viewModel.autoSelectSingleActiveContract, fallbackId, avatars)
            if (ContractSelectionViewModel.isDeepLinkContractMissing(viewModel, value)) {
                notificationHandler.showMessage(resources.getString(R.string.contract_selection_missing_contract), "contracts")
            }
            val entry = entries.firstOrNull { activeContract.id == it.id }
            val selectedContract = viewModel.selectedContractRepository.selectedContract().value
            // Also true when both ids are null, so with no matching entry and no selection the
            // effect is consumed.
            if (entry?.id == selectedContract?.id) {
                viewModel.consumeEffect()
                return
            }
            if (entry != null) {
                viewModel.selectContract(entry)
            }
            return
        }
        // A deep link that already matches the stored id wins over the missing-contract and
        // empty-list checks.
        if (deepLinkContractId != null && deepLinkContractId == selectedId) {
            viewModel.consumeEffect()
            return
        }
        if (ContractSelectionViewModel.isDeepLinkContractMissing(viewModel, value)) {
            notificationHandler.showMessage(resources.getString(R.string.contract_selection_missing_contract), "contracts")
            return
        }
        if (value.isEmpty()) {
            viewModel.navController.navigate("/no_contracts_screen")
            return
        }
        viewModel.errorMessage.value = null
    }
}
