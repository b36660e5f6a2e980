/*
 * Builds the list state for choosing a contract by combining the selected contract's id with the
 * repository's contracts. A null repository list counts as empty, duplicate ids keep the first
 * contract, and each contract is wrapped with a flag set when its id equals the selected id.
 */
package obfuscated

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

@InjectedViewModel
class ContractSelectionViewModel3 @Inject constructor(
    val navController: NavigationController,
    selectedContractRepository: ContractRepository,
    val viewAndEventTracking: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Holds the chosen contract; it starts as null and, being public and mutable, is set from
     * outside this class.
     */
    val selectedContractFlow = MutableStateFlow<Contract?>(null)

    /**
     * Current state for the view
     */
    val uiState = combine(
        selectedContractFlow.map { it?.id },
        selectedContractRepository.observeContracts()
            .map { it.orEmpty() }
            .map { contracts -> contracts.distinctBy { it.id } }
    ) { selectedContractId, contracts ->
        contracts.map { contract -> Information.of(contract, contract.id == selectedContractId) }
    }
}
