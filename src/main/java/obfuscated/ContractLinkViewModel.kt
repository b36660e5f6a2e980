/*
 * View model whose state combines a ContractLinkTransform of itself with the skeleton handler's
 * skeletonState() and the selected contract. That combination goes to EZ2.y together with
 * viewModelScope, Hx7.a.c and the Loading value. setSkeletonVisible writes the handler's
 * skeletonVisible flag directly, and refresh does nothing.
 */
package obfuscated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@ModelMarker
class ContractLinkViewModel @Inject constructor(
    val linkHelper: LinkNavigator,
    selectedContractRepository: SelectedContractRepository,
    val skeletonHandler: UiStateHolder,
) : ViewModel(), ViewModelInterface {
    val selectedContract: Flow<*> = selectedContractRepository.selectedContract()
    val state: StateFlow<*> = EZ2.y(
        FlowCombiner.combineLatest(ContractLinkTransform(this), skeletonHandler.skeletonState(), selectedContract),
        viewModelScope,
        Hx7.a.c,
        ContractLinkUiState.Loading,
    )

    override fun setSkeletonVisible(visible: Boolean) {
        skeletonHandler.skeletonVisible.value = visible
    }

    override fun uiState(): StateFlow<*> {
        // Each call builds a fresh combined flow over state and selectedContract.
        return FlowCombiner.combineLatest(ContractLinkTransform(18), state, selectedContract)
    }

    override suspend fun refresh(force: Boolean) {
    }
}
