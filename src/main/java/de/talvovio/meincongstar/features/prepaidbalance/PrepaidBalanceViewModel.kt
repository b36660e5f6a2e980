package de.talvovio.meincongstar.features.prepaidbalance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.balance.BalanceRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import obfuscated.Logger
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.withProgress
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.shared.network.buildHeader
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class PrepaidBalanceViewModel @Inject constructor(
    selectedContractRepository: SelectedContractRepository,
    val balanceRepository: BalanceRepository,
) : ViewModel() {

    val selectedContract = selectedContractRepository.observeContract()

    val showContent = selectedContract.mapState {
        it?.product?.type == ProductType.PRE_PAID
    }

    /**
     * The balance is null for any contract that is not prepaid, so stale data is never shown for
     * it.
     */
    val prepaidBalance = showContent.combineStates(
        balanceRepository.getBalanceFlow(),
    ) { show, balance ->
        if (!show) return@combineStates null
        balance
    }
    /**
     * An error shows only for a prepaid contract with no balance; non-prepaid contracts show
     * neither balance nor error.
     */
    val showError = showContent.combineStates(prepaidBalance) { show, balance -> show && balance == null }
    val isUpdating = MutableStateFlow(false)

    val showPrepaidBalance = prepaidBalance.mapState { it != null }
    val showLastCheckedDate = prepaidBalance.mapState { it != null }

    fun onResume() {
        viewModelScope.launch {
            // Each resume starts another collector, and each contract emission that is prepaid
            // triggers another update.
            selectedContract.collect { selectedContract ->
                if (selectedContract?.product?.type == ProductType.PRE_PAID) {
                    triggerUpdate()
                }
            }
        }
    }

    private fun triggerUpdate() {
        // isUpdating stays true while the update runs.
        isUpdating.withProgress {
            balanceRepository.getBalance(buildHeader(null))
        }.onError {
            // A failed update is only logged; the screen keeps the last balance, or shows the
            // error if there is none.
            Logger.e(it, "Prepaid balance couldn't be loaded due to missing customerId or contractId.")
        }.start(viewModelScope, false)
    }
}
