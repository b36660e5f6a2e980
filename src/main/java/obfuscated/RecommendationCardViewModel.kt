/*
 * Builds the recommendation card's UI state by combining three flows: whether a contract is
 * selected, the shared skeleton loading flag, and the selected contract itself. A combiner maps
 * them to Hidden, Loading or Content. Init mirrors the selected contract into a local flow and
 * launches a first recommendation load; onMgmToggled with true invalidates cached "/mgm" data
 * before reloading.
 */
package obfuscated

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
internal class RecommendationCardViewModel @Inject constructor(
    private val navController: NavController,
    private val tracking: AnalyticsTracker,
    private val skeletonHandler: UiStateHolder,
    private val recommendationRepository: SystemWipeHandler,
    private val selectedContractRepository: SelectedContractRepository,
) : BaseViewModel(), RecommendationCardModel {

    companion object Defaults

    /**
     * True whenever the repository reports a selected contract, false for null.
     */
    private val contractFlow = mapState(
        { contract -> contract != null },
        selectedContractRepository.selectedContract,
    )
    /**
     * Starts as null and mirrors the selected contract once collection begins in init.
     */
    private val portraitFlow = MutableStateFlow<ContractData?>(null)

    private class UiStateCombiner : suspend (Boolean, Boolean, ContractData?) -> UiState {
        override suspend operator fun invoke(
            isVisible: Boolean,
            isLoading: Boolean,
            selectedContract: ContractData?,
        ): UiState {
            // Hidden unless visible and a contract exists; only then does isLoading pick Loading
            // over Content, e.g. (true, false, contract) yields Content.
            val data = if (isVisible && selectedContract != null) {
                if (isLoading) {
                    UiState.Loading
                } else {
                    val recommendation = selectedContract.recommendation
                    UiState.Content(
                        recommendation.recommendedOptions,
                        calculateVisibleOptions(recommendation),
                        getLastAvailableIndex(recommendation.options),
                        4
                    )
                }
            } else UiState.Hidden
            return data
        }
    }

    init {
        viewModelScope.launch {
            selectedContractRepository.selectedContract.collect { portraitFlow.value = it }
        }
        // Starts the initial recommendation load; it runs independently of the mirroring coroutine
        // above.
        viewModelScope.launch(
            block = loadRecommendations(this)
        )
    }

    /**
     * Started eagerly, so it emits Hidden until combine has one value from every source.
     */
    val uiState: StateFlow<UiState> = combine(
        contractFlow,
        skeletonHandler.isLoading,
        portraitFlow,
        UiStateCombiner(),
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = UiState.Hidden
    )

    override fun getContractFlow() = contractFlow

    /**
     * Writing the shared loading flag feeds straight back into uiState through combine.
     */
    override fun setSkeletonVisible(isVisible: Boolean) {
        skeletonHandler.isLoading.value = isVisible
    }

    override suspend fun onMgmToggled(isLoading: Boolean) {
        if (isLoading) {
            // Cached "/mgm" data is invalidated only when isLoading is true, but a reload is
            // launched either way.
            recommendationRepository.wipeDataModel.invalidate("/mgm")
        }
        viewModelScope.launch(
            block = loadRecommendations(this)
        )
    }
}
