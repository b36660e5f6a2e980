/*
 * Derives the prepaid balance screen state from the selected contract and the balance repository's
 * flow, and starts balance loads. Content shows only for prepaid contracts, and the balance is
 * forced to null for any other contract. A prepaid contract with no balance counts as an error.
 * Each derived state is mirrored into a bindable field for the layout. Loads follow contract
 * changes only after onResume has been called, and they run through isUpdating, which hides the
 * action button while true.
 */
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
import de.talvovio.meincongstar.features.prepaidbalance.mars.PrepaidBalanceResponse
import de.talvovio.meincongstar.shared.util.BindableField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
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
     * Example: for a postpaid contract show is false, so the result is null even when the
     * repository holds a balance; for a prepaid contract the repository's value passes through,
     * null included.
     */
    val prepaidBalance = showContent.combineStates(
        balanceRepository.getBalanceFlow(),
    ) { show, balance ->
        if (!show) return@combineStates null
        balance
    }
    /**
     * True only when content shows yet no balance is present; for non-prepaid contracts it stays
     * false, because their balance is null by design.
     */
    val showError = showContent.combineStates(prepaidBalance) { show, balance -> show && balance == null }
    val isUpdating = MutableStateFlow(false)

    val showPrepaidBalance = prepaidBalance.mapState { it != null }
    val showLastCheckedDate = prepaidBalance.mapState { it != null }

    // The same state as the data-bound fields that PrepaidBalanceBinding reads.
    val showProgress = isUpdating.bindable()
    /**
     * Hidden while an update runs, so the button is not offered during a load.
     */
    val showActionButton = isUpdating.mapState { !it }.bindable()
    val showBalanceContainer = showContent.bindable()
    val showFooter = showContent.bindable()
    val showDashedBorder = showError.bindable()
    val showBalance = showPrepaidBalance.bindable()
    val showBalanceLayout = showPrepaidBalance.bindable()
    val showLastChecked = showLastCheckedDate.bindable()
    /**
     * Maps the repository's prepaid part into the response type and reparses lastUpdated from its
     * string form into a ZonedDateTime; a missing prepaid part gives null, and a missing date
     * gives a null timestamp.
     */
    val balanceResponse = prepaidBalance.mapState { state ->
        state?.prepaid?.let { PrepaidBalanceResponse(it.balance, it.lastUpdated?.let { d -> org.threeten.bp.ZonedDateTime.parse(d.toString()) }) }
    }.bindable()
    val msisdn = selectedContract.mapState { it?.msisdn?.fullNumber() }.bindable()

    /** The footer's button loads the balance again. */
    fun onActionButtonClicked() = triggerUpdate()

    /** A field that follows this flow for as long as the view model lives. */
    private fun <T> StateFlow<T>.bindable() = BindableField<T>().also { field ->
        viewModelScope.launch { collect { field.value = it } }
    }

    /**
     * Null until the first onResume.
     */
    private var resumeJob: Job? = null

    fun onResume() {
        resumeJob?.cancel()
        resumeJob = viewModelScope.launch {
            // Each resume replaces the previous collector, and each contract emission that is
            // prepaid triggers an update.
            selectedContract.collect { selectedContract ->
                if (selectedContract?.product?.type == ProductType.PRE_PAID) {
                    triggerUpdate()
                }
            }
        }
    }

    /**
     * Used both by contract-driven loads and by the action button. A failure only writes a log
     * entry, and the balance and error state keep whatever the repository's flow holds.
     */
    private fun triggerUpdate() {
        isUpdating.withProgress {
            balanceRepository.getBalance(buildHeader(null))
        }.onError {
            Logger.e(it, "Prepaid balance couldn't be loaded due to missing customerId or contractId.")
        }.start(viewModelScope, false)
    }
}
