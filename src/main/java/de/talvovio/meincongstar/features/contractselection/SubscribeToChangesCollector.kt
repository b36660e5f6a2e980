/*
 * Reacts to each new contract summary list. A list equal to the current one is ignored; otherwise
 * it is posted to the view model, and the screen then either finishes by itself or shows the list.
 * Auto-selecting a single contract takes precedence over the deep-link check, which takes
 * precedence over showing the list.
 */
package de.talvovio.meincongstar.features.contractselection

import de.talvovio.meincongstar.features.contractselection.ContractSelectionViewModel.ContractSelectionEvent.HideDialogs
import de.talvovio.meincongstar.features.contractselection.ContractSelectionViewModel.ContractSelectionEvent.NoContracts
import kotlinx.coroutines.flow.FlowCollector
import obfuscated.ContractSummary

internal class SubscribeToChangesCollector(
    private val model: ContractSelectionViewModel
) : FlowCollector<List<ContractSummary>> {
    override suspend fun emit(value: List<ContractSummary>) {
        // Because the lists are compared with equals, a repeated emission of the same contracts
        // does not trigger selection or navigation again.
        if (value != model.contractsLiveData.value) {
            model.contractsLiveData.postValue(value)

            val selectableContracts = value.filter { it.canBeAdministered() }

            val contractSelectedRepository = model.selectedContractRepository
            val currentlySelectedContractId = model.systemDataStore.getSelectedContractId()

            // Only exactly one administrable contract triggers auto-selection; with zero or two,
            // the later branches run. A null id on that contract throws IllegalStateException.
            if (model.autoSelectSingleActiveContract && selectableContracts.size == 1) {
                val singleSelectableContractId = selectableContracts.first().id
                    ?: throw IllegalStateException("Required value was null.")
                // The id is compared with the contract the repository currently exposes, not with
                // the id held in the system data store.
                if (singleSelectableContractId == contractSelectedRepository.observeContract().value?.id) {
                    // The single contract in here is already selected. -> Go on.
                    model.finish(singleSelectableContractId)
                } else {
                    // The single administrable contract is not selected -> Select it
                    model.chooseContractAndNavigate(singleSelectableContractId)
                }

            } else if (model.deepLinkSuggestedContractId != null &&
                model.deepLinkSuggestedContractId == currentlySelectedContractId
            ) {
                // The suggested contract is already selected
                model.finish(model.deepLinkSuggestedContractId)

            } else {
                // Only this branch resets isLoading. An empty list posts NoContracts; any other
                // list posts HideDialogs.
                model.isLoading.postValue(false)
                model.dialogEvents.postValue(
                    if (value.isEmpty()) NoContracts
                    else HideDialogs
                )
            }
        }
    }
}
