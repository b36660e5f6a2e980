/*
 * Produces UI state by combining repository streams with locally held state. Contract details come
 * from the observed selected contract, the observed contract cache and a local selection, merged
 * through getContractDetailsList. buildUiState joins the selected plan, the eSIM state flow, the
 * loading flag and those details, handing each combination to calculateState.
 */
package obfuscated

@AnnotationB
@AnnotationD
@AnnotationC
class ESimViewModel2 @AnnotationF constructor(
    eSimRepository: ESimRepository,
    contractSummariesRepository: CacheManager,
    selectedContractRepository: SelectedContractRepository,
) {
    private val eSimState = eSimRepository.esimStateFlow

    private val selectedPlanState = StateFlowFactory.createState(ContractTeaser.NoneTeaser)
    private val loadingState = StateFlowFactory.createState(null)

    private val selectedContractState = StateFlowFactory.createState(null)

    /**
     * Recomputed whenever any of its three sources emits; a null local selection reaches
     * getContractDetailsList as its orEmpty() value.
     */
    private val combinedState = FlowCombiner.combine(
        selectedContractRepository.observeSelectedContract(),
        contractSummariesRepository.observeCache(),
        selectedContractState
    ) { holdersTimeZone, holder, selectedContract ->
        getContractDetailsList(holdersTimeZone, holder, selectedContract.orEmpty())
    }

    fun buildUiState(): FlowHolder2 = FlowCombiner.combine(
        selectedPlanState,
        eSimState,
        loadingState,
        combinedState
    ) { selectedPlan, esimState, loading, items ->
        calculateState(selectedPlan, esimState, loading, items)
    }
}
