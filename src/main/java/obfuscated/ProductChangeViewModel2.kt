/*
 * Exposes uiState, which combines the selected contract stream with two navigation arguments read
 * once from SavedStateHandle and with a loading flag. Every selected contract emission is paired
 * with successContract and with successTrackingData, and the pairs are combined with isLoading
 * into a Triple. The constructor dependencies are re-exposed as public vals.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle

class ProductChangeViewModel2(
    savedStateHandle: SavedStateHandle,
    selectedContractRepository: ContractRepository,
    resources: Resources,
    navController: NavigationController,
    productChangeTrackingHelper: ProductChangeTrackingHelper,
    userPushRepositoryProvider: PushOptInContract,
) : BaseViewModel() {
    val contractRepository = selectedContractRepository
    val resourcesField = resources
    val navController2 = navController
    val productChangeAnalyticsHelper = productChangeTrackingHelper
    val userPushRepositoryProvider2 = userPushRepositoryProvider
    /**
     * Read once at construction; it is null when the key is absent.
     */
    val successContract: ProductChangeArgs.SuccessorContract? = savedStateHandle["argumentSuccessorContract"]
    private val selectedContract = selectedContractRepository.observeSelectedContract()
    val successTrackingData: ProductChangeTrackingData? =
        savedStateHandle["argumentProductChangeSuccessTrackingData"]
    /**
     * Starts false, so uiState first reports not loading.
     */
    val isLoading = MutableStateFactory.create(false)
    /**
     * selectedContract is mapped twice, so both pairs in each Triple carry the same contract.
     */
    val uiState = FlowOperators.combine(
        FlowOperators.map({ contract -> successContract to contract }, selectedContract),
        FlowOperators.map({ contract -> successTrackingData to contract }, selectedContract),
        isLoading,
        { contractState, trackingState, loading -> Triple(contractState, trackingState, loading) },
    )
}
