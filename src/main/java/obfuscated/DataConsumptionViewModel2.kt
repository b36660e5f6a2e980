/*
 * Hilt view model for the selected contract's data consumption. It exposes availability, a UI
 * state and the skeleton state. The UI state starts as a loading placeholder, is kept in sync with
 * the repository's non-null consumption flow, and is combined with mobile connectivity before
 * being mapped for the screen. A refresh does nothing while the contract is unavailable, and it
 * skips fetching for fixed contracts.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class DataConsumptionViewModel2 @Inject constructor(
    val resources: Resources,
    selectedContractRepository: SelectedContractRepository,
    val dataConsumptionRepository: DataConsumptionRepository,
    val dataConsumptionTitleMapper: DataConsumptionTitleMapper,
    val navController: NavigationController,
    val skeletonHandler: SkeletonHandler,
    mobileConnection: MobileConnection,
) : ViewModel(), ViewModelInterface {
    val selectedContract = selectedContractRepository.selectedContract()

    val isAvailable = StateFlows.mapState(ContractMappers(29), selectedContract)

    val uiState = run {
        // The placeholder gives the state flow an initial value for the current contract id before
        // the repository emits anything.
        val consumption = DataConsumption(
            selectedContractRepository.contractId.current(),
            state = ConsumptionLoadingState.LOADING_INITIALLY,
        )
        val consumptionFlow = DataConsumptionRepository.nonNullConsumption(dataConsumptionRepository)
        val scope = viewModelScope
        // Eagerly starts collecting at once in viewModelScope and keeps collecting until the view
        // model is cleared, even with no subscribers.
        val consumptionState = consumptionFlow.stateIn(scope, SharingStarted.Eagerly, consumption)
        val connectionState = mobileConnection.isConnected
        val combined = StateFlows.combineStates(ConsumptionCombiners(1), consumptionState, connectionState)
        StateFlows.mapState(ViewModelMappers(16, this), combined)
    }

    val skeletonState = skeletonHandler.skeletonState()

    override fun setSkeletonVisible(visible: Boolean) {
        skeletonHandler.skeletonVisible.value = visible
    }

    override fun availability(): StateFlow<Boolean> {
        return isAvailable
    }

    override suspend fun refresh(force: Boolean) {
        if (!isAvailable.value) {
            return
        }
        // The flag is raised before the contract lookup, so it is set even for fixed contracts
        // that are then not fetched.
        dataConsumptionRepository.refreshRequested.set(true)
        val contract = NonNullFlow(selectedContract).first()
        val contractId = contract.id
        if (contract.details.type != ContractType.FIXED) {
            // A forced refresh passes index 0, and a normal refresh passes null.
            val index = if (force) 0 else null
            val consumption = dataConsumptionRepository.fetchConsumptionForContract(contractId, index)
            // A null fetch result marks content as unavailable for the skeleton handler.
            skeletonHandler.contentAvailable.value = consumption != null
        }
    }
}
