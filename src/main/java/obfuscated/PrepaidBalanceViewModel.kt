/*
 * Holds a Hilt view model for the prepaid balance screen. balanceState is true when the selected
 * contract passes ContractPredicate. combinedState merges the refresh trigger, that flag, both
 * refreshing flags and connectivity through StateCombiner. At construction it marks the skeleton
 * as not ready, then starts two coroutines in viewModelScope. One refreshes the balance on each
 * contract-selection value. The other mirrors the repository's loading state into
 * isRefreshingState.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
open class PrepaidBalanceViewModel @Inject constructor(
    private val balanceRepository: BalanceRepository,
    private val selectedContractRepository: ContractRepository,
    mobileConnection: MobileConnectionMonitor,
    private val resources: Resources,
    private val navController: NavigationController,
    private val skeletonHandler: UiStateHolder,
) : BaseViewModel(), FlowState {

    /**
     * Declared before combinedState because property initializers run in order. Moving it below
     * would hand combineStates a null balanceState.
     */
    override val balanceState: DerivedStateFlow<Boolean> =
        deriveState(ContractPredicate(7), selectedContractRepository.selectedContractState())
    private val refreshTrigger: MutableStateFlow<Any?> = MutableStateFlow(null)
    val refreshingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * This property shadows the constructor parameter of the same name and keeps only its
     * connectionState flow.
     */
    private val mobileConnection: StateFlow<Boolean> = mobileConnection.connectionState
    val isRefreshingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    open val refreshable: Boolean = true
    val skeletonFlow: DerivedStateFlow<Boolean> = skeletonHandler.skeletonState()
    val combinedState: DerivedStateFlow<Any> = combineStates(
        refreshTrigger,
        balanceState,
        refreshingState,
        isRefreshingState,
        this.mobileConnection,
        StateCombiner(1, this),
    )

    init {
        val readyState = skeletonHandler.isReady
        // Runs after every property initializer above, so combinedState and skeletonFlow already
        // exist here.
        prepareStateUpdate()
        readyState.value = false
        viewModelScope.launch {
            // Each value from the contract-selection flow is passed to refreshBalance as
            // isManually.
            ContractSelectionFlow(StateChangeFlow(selectedContractRepository.cache.contracts))
                .collect { refreshBalance(it) }
        }
        viewModelScope.launch {
            balanceRepository.loadingState().collect { isRefreshingState.value = it }
        }
    }

    override fun setLoading(loading: Boolean) {
        skeletonHandler.isLoading.value = loading
    }

    override suspend fun refreshBalance(isManually: Boolean) {
        // Only fetch while the selected contract qualifies
        if (balanceState.first()) {
            // first() takes the first value of balanceState. When it is false, nothing is fetched
            // and hasBalance keeps its old value. A manual refresh passes createRequestId(0) to
            // fetchBalance, and an automatic one passes null.
            val response: BalanceResponse = if (!isManually) {
                this.balanceRepository.fetchBalance(null)
            } else {
                this.balanceRepository.fetchBalance(createRequestId(0))
            }
            this.skeletonHandler.hasBalance.value = response.prepaid != null
        }
    }
}
