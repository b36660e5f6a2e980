package obfuscated

import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.mapState
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * What AbstractScreen checks before showing a screen: the session, whether the loaded contract
 * list is empty, and whether several contracts are loaded while none is selected.
 */
internal class ContractsViewModel @Inject constructor(
    val session: AuthRepository,
    contractSummariesRepository: ContractSummariesRepository,
    selectedContractRepository: SelectedContractRepository,
    systemDataStore: SystemDataStore,
) : ViewModel() {

    // A list not loaded yet counts as not empty, so no screen is replaced before the load.
    val hasNoContracts: StateFlow<Boolean> =
        contractSummariesRepository.getContractSummariesFlow().mapState { it?.isEmpty() == true }

    // Derived from the selected id too, so a selection made meanwhile is seen (a cached answer
    // would send every later screen back to the selection).
    val requiresContractSelection: StateFlow<Boolean> =
        combineStates(contractSummariesRepository.getContractSummariesFlow(), systemDataStore.selectedContractIdState) { it, _ ->
            it != null && it.size > 1 && !selectedContractRepository.hasContractSelected()
        }
}
